/*
 * Holds the description of one collect file as a mutable bean: where it is stored, its number in
 * the collect dictionary, its name, header, start and end times, length, read offset, fullness
 * flag and status. Callers fill it through the setters after the no-argument constructor and read
 * it back through the getters. No method checks one field against another, so values such as
 * isFull and fileStatus are kept as raw ints with no meaning given here.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.collectfile;

/**
 * 采集字典中的多个单条采集类文件信息结构体
 */
public class CollectDataInfo {
    /**
     * 采集文件在db中的路径
     */
    private String sinkFilePath;

    /**
     * 该采集包在采集字典中的文件编号
     */
    private int fileNumber;

    /**
     * 单条采集数据的设备蓝牙
     */
    private String deviceAddress;

    /**
     * 单条采集类文件的文件名（只有文件名）
     */
    private String fileName;

    /**
     * 采集文件预留填头位置
     */
    private String header;

    /**
     * 单条采集类文件开始采集的起始时间
     */
    private int startTime;

    /**
     * 单条采集类文件最近一次写入数据的时间
     */
    private int endTime;

    /**
     * 单条采集类文件文件长度
     */
    private int fileLen;

    /**
     * 文件读取偏移量
     */
    private int readPosition;

    /**
     * 单条采集类文件是否已满
     */
    private int isFull;

    /**
     * 文件状态
     */
    private int fileStatus;

    /**
     * Leaves every String field null and every int field 0 until a setter runs.
     */
    public CollectDataInfo() {
    }

    public int getEndTime() {
        return endTime;
    }

    public int getFileLen() {
        return fileLen;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public String getHeader() {
        return header;
    }

    public int getIsFull() {
        return isFull;
    }

    public int getReadPosition() {
        return readPosition;
    }

    public String getSinkFilePath() {
        return sinkFilePath;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFileLen(int fileLen) {
        this.fileLen = fileLen;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    /**
     * Takes any int with no check against fileLen, so a negative offset or one past the end of the
     * file is stored as given.
     */
    public void setReadPosition(int readPosition) {
        this.readPosition = readPosition;
    }

    public void setSinkFilePath(String sinkFilePath) {
        this.sinkFilePath = sinkFilePath;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, deviceAddress included, with String values in single quotes; a
        // null field prints as null.
        return "CollectDataInfo{" + "sinkFilePath='" + sinkFilePath + '\'' + ", fileNumber=" + fileNumber
            + ", deviceAddress='" + deviceAddress + '\'' + ", fileName='" + fileName + '\'' + ", header='" + header
            + '\'' + ", startTime=" + startTime + ", endTime=" + endTime + ", fileLen=" + fileLen + ", readPosition="
            + readPosition + ", isFull=" + isFull + ", fileStatus=" + fileStatus + '}';
    }
}
