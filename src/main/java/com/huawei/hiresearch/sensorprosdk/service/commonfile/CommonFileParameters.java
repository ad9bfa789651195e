/*
 * A mutable holder for transfer parameters parsed from the command 3 reply; a field stays 0 when
 * its tag is absent. In the shown code, CommonFileInfoTask reads only the maximum apply size, and
 * only when it is positive, to set its frame length.
 */
package com.huawei.hiresearch.sensorprosdk.service.commonfile;

/**
 * 设备回复的传输参数
 */
public class CommonFileParameters {
    private int fileId;

    /**
     * 每次可领取的最大数据长度
     */
    private int maxApplyDataSize;

    /**
     * 设备每次上报的数据长度
     */
    private int unitSize;

    /**
     * 设备等待的超时（秒）
     */
    private int timeout;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getMaxApplyDataSize() {
        return maxApplyDataSize;
    }

    public void setMaxApplyDataSize(int maxApplyDataSize) {
        this.maxApplyDataSize = maxApplyDataSize;
    }

    public int getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(int unitSize) {
        this.unitSize = unitSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
