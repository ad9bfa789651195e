/*
 * A mutable record of file name, file id and size, filled from the device's command 1 reply. The
 * name starts as an empty string rather than null, and id and size start at 0.
 */
package com.huawei.hiresearch.sensorprosdk.service.commonfile;

/**
 * 设备回复的文件信息：文件名、设备上的文件编号与大小
 */
public class CommonFileInfo {
    private String fileName = "";

    private int fileId;

    private int fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
