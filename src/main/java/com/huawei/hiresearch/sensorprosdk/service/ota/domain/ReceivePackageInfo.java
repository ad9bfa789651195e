/*
 * Carries two byte counts for a receive step: the valid data in the latest package and the running
 * total of file data received, both as longs.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota.domain;

public class ReceivePackageInfo {
    /**
     * 本次接收的有效数据
     */
    private long packageValidSize;

    /**
     * 总共接收的数据
     */
    private long receivedFileSize;

    public long getPackageValidSize() {
        return packageValidSize;
    }

    public long getReceivedFileSize() {
        return receivedFileSize;
    }

    public void setPackageValidSize(long packageValidSize) {
        this.packageValidSize = packageValidSize;
    }

    public void setReceivedFileSize(long receivedFileSize) {
        this.receivedFileSize = receivedFileSize;
    }
}
