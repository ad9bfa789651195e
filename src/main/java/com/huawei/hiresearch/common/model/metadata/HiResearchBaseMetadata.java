/*
 * Parent of the health metadata classes. Each of them adds its own measurement fields to the
 * record time, unique id and external id kept here, and all three stay at 0 or null until set.
 */
package com.huawei.hiresearch.common.model.metadata;

/**
 * 上传元数据的基类：记录时间、去重用的唯一标识和外部标识
 */
public class HiResearchBaseMetadata {
    /**
     * 记录时间，毫秒时间戳
     */
    private long recordtime;

    /**
     * Null until setUniqueid fills it.
     */
    private String uniqueid;

    private String externalid;

    public HiResearchBaseMetadata() {
    }

    public long getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getExternalid() {
        return externalid;
    }

    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }
}
