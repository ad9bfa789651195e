/*
 * Request body carrying a diagnosis file's size and a record timestamp, both primitive longs.
 */
package com.huawei.hiresearch.bridge.model.ocr;

public class InitDataInfoReq {
    /**
     * Being primitive, an unset value reads as 0, not null.
     */
    public long diagnoseFileSize;
    /**
     * 用于标记数据发生的时间
     */
    public long recordTime;

    public long getDiagnoseFileSize() {
        return diagnoseFileSize;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setDiagnoseFileSize(long diagnoseFileSize) {
        this.diagnoseFileSize = diagnoseFileSize;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

}
