/*
 * Describes one file by CRC, name and size. Every setter stores its value, and every getter
 * returns it, through the matching ResultUtils.commonFunc overload for long or String.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.transfer;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

public class DataMaintFileInformation {

    private long fileCrc;

    private String fileName;

    private long fileSize;

    public long getFileCrc() {
        // A value read back here has passed through commonFunc twice, once in the setter and once
        // in the getter.
        return ResultUtils.commonFunc(fileCrc);
    }

    public String getFileName() {
        return ResultUtils.commonFunc(fileName);
    }

    public long getFileSize() {
        return ResultUtils.commonFunc(fileSize);
    }

    public void setFileCrc(long fileCrc) {
        this.fileCrc = ResultUtils.commonFunc(fileCrc);
    }

    public void setFileName(String fileName) {
        this.fileName = ResultUtils.commonFunc(fileName);
    }

    public void setFileSize(long fileSize) {
        this.fileSize = ResultUtils.commonFunc(fileSize);
    }
}
