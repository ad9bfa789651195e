/*
 * Plain mutable holder for a file's name, id, number and size, a sink path and name, a current
 * offset and a break type; setters store values as given, and nothing is checked or derived.
 */
package com.huawei.hiresearch.sensorprosdk.datatype;

/**
 * break point info
 *
 */
public class BreakPointInfo {
    private String fileName;
    private String sinkPath;
    private String sinkName;
    private int fileNumber;
    private int fileId;
    private int fileSize;
    /**
     * Starts at 0, so a fresh instance reports offset 0 until setCurrentOffset is called.
     */
    private int currentOffset = 0;
    /**
     * Defaults to 0; ERROR_BREAK (1) is the only named value here, and setBreakType accepts any
     * int.
     */
    private int breakType = 0;
    public static final int ERROR_BREAK = 1;

    public int getBreakType() {
        return breakType;
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileNumber() {
        return fileNumber;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getSinkName() {
        return sinkName;
    }

    public String getSinkPath() {
        return sinkPath;
    }

    public void setBreakType(int breakType) {
        this.breakType = breakType;
    }

    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNumber(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setSinkName(String sinkName) {
        this.sinkName = sinkName;
    }

    public void setSinkPath(String sinkPath) {
        this.sinkPath = sinkPath;
    }

    /**
     * The string lists every field except breakType, so two instances that differ only in break
     * type print the same.
     */
    @Override
    public String toString() {
        return "fileName=" + fileName + ",sinkPath=" + sinkPath  +
                ",sinkName=" + sinkName  + ",fileNumber=" + fileNumber +
                ",fileId=" + fileId + ",fileSize=" + fileSize +
                ",currentOffset=" + currentOffset;
    }
}
