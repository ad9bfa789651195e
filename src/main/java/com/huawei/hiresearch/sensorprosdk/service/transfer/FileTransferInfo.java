/*
 * Describes one file transfer request: the file kind, three protocol codes derived from it, an
 * optional time window, a name filter, a resend count and whether the result goes to a file. Both
 * constructors call init, which maps the kind to a parameter code plus start and end time codes.
 * Any field can then be overridden through its setter. TransFileService hands this object to the
 * maintenance calls and reads its kind and name filter.
 */
package com.huawei.hiresearch.sensorprosdk.service.transfer;

import java.util.ArrayList;
import java.util.List;

public class FileTransferInfo {
    /**
     * 文件类型 0x00=log文件 0x01=睡眠文件 0x05=房颤RR文件 0x06=房颤PPG文件 0x26=单通道rri文件
     */
    public enum FileType
    {
        /**
         * The number in parentheses is what getFileType returns; RRIFILE, for example, gives 38.
         * The constants are not in numeric order, so ordinal() does not match these values.
         */
        LOG(0),
        SLEEPFILE(1),
        ATRIAL_RRI(5),
        ATRIAL_PPG(6),
        RRIFILE(38),
        OLD_RRIFILE(3),
        OSARaw(9),
        HRFILE(10),
        WEAR(33),
        INTENSITY(34),
        SEDENTARY(52),
        TEMPERATURE(50),
        RESPIRATION(53),
        GPS(57);
        private final int value;

        FileType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * init sets this and the two time codes below as three consecutive numbers, for example
     * 64/65/66. A kind without a case leaves all three at 0.
     */
    private int parameterType;

    private int startTimeType;

    private int endTimeType;

    private int beginTime;

    private int endTime;

    /**
     * Names to keep from the device's file list. When it is empty, which is the default,
     * TransFileService keeps every non-empty name.
     */
    private List<String> filterNameList = new ArrayList<String>();

    private int reSendTimes = 1;

    private boolean isSaveFile = false;

    private String filePath;

    public FileTransferInfo(FileType fileType)
    {
        init(fileType);
    }

    public FileTransferInfo(FileType fileType , int beginTime , int endTime)
    {
        init(fileType);
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    private FileType fileType;

    /**
     * Several kinds share codes: RESPIRATION, TEMPERATURE and GPS all get 64/65/66, and
     * OLD_RRIFILE and ATRIAL_RRI both get 15/16/17. LOG has no case, so its three codes stay at
     * the int default 0.
     */
    private void init(FileType fileType)
    {
        this.fileType = fileType;
        switch (fileType) {
            case RESPIRATION:
            case TEMPERATURE:
            case GPS:
                this.parameterType = 64;
                this.startTimeType = 65;
                this.endTimeType = 66;
                break;

            case SEDENTARY:
                this.parameterType = 67;
                this.startTimeType = 68;
                this.endTimeType = 69;
                break;
            case OSARaw:
                this.parameterType = 21;
                this.startTimeType = 22;
                this.endTimeType = 23;
                break;
            case OLD_RRIFILE:
            case ATRIAL_RRI:
                this.parameterType = 15;
                this.startTimeType = 16;
                this.endTimeType = 17;
                break;
            case ATRIAL_PPG:
                this.parameterType = 18;
                this.startTimeType = 19;
                this.endTimeType = 20;
                break;
            case RRIFILE:
                this.parameterType = 61;
                this.startTimeType = 62;
                this.endTimeType = 63;
                break;
            case HRFILE:
                this.parameterType = 24;
                this.startTimeType = 25;
                this.endTimeType = 26;
                break;
            case WEAR:
                this.parameterType = 33;
                this.startTimeType = 34;
                this.endTimeType = 35;
                break;
            case INTENSITY:
                this.parameterType = 36;
                this.startTimeType = 37;
                this.endTimeType = 38;
                break;
            case SLEEPFILE:
                this.parameterType = 3;
                this.startTimeType = 4;
                this.endTimeType = 5;
                break;


        }
    }

    public int getBeginTime()
    {
        return beginTime;
    }

    public void setBeginTime(int beginTime)
    {
        this.beginTime = beginTime;
    }

    public int getEndTime()
    {
        return endTime;
    }

    public void setEndTime(int endTime)
    {
        this.endTime = endTime;
    }

    public int getStartTimeType()
    {
        return startTimeType;
    }

    public void setStartTimeType(int startTimeType)
    {
        this.startTimeType = startTimeType;
    }

    public int getEndTimeType()
    {
        return endTimeType;
    }

    public void setEndTimeType(int endTimeType)
    {
        this.endTimeType = endTimeType;
    }

    /**
     * Returns the numeric value, not the enum. SLEEPFILE gives 1, which beginTransFile compares to
     * decide whether to notify sleep status before queuing.
     */
    public int getFileType()
    {
        return this.fileType.getValue();
    }

    /**
     * Replaces only the kind. The codes init chose for the previous kind stay until changed
     * through their own setters.
     */
    public void setFileType(FileType fileType)
    {
        this.fileType = fileType;
    }

    public int getParameterType()
    {
        return parameterType;
    }

    public void setParameterType(int parameterType)
    {
        this.parameterType = parameterType;
    }

    public List<String> getFilterNameList()
    {
        return filterNameList;
    }

    public void setFilterNameList(List<String> filterNameList)
    {
        this.filterNameList = filterNameList;
    }

    public void setReSendTimes(int reSendTimes)
    {
        this.reSendTimes = reSendTimes;
    }

    public int getReSendTimes()
    {
        return reSendTimes;
    }

    public boolean isSaveFile()
    {
        return isSaveFile;
    }

    public void setSaveFile(boolean saveFile)
    {
        isSaveFile = saveFile;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    /**
     * This parses as (value == 0 || isSaveFile) ? true : false. It is true for LOG or when saving
     * was requested, so HRFILE with isSaveFile false gives false.
     */
    public boolean isSinkInFile()
    {
        return this.fileType.getValue() == 0 || isSaveFile ? true : false;
    }





}
