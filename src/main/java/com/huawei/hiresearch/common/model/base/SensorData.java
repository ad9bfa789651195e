/*
 * Root that BaseData and RealTimeBase extend; it holds only an external id, which they inherit.
 */
package com.huawei.hiresearch.common.model.base;

/**
 * 传感器/健康数据的基类，可转换为上传元数据
 */
public class SensorData {
    /**
     * 外部标识，随元数据一起上传
     */
    private String externalId;

    public SensorData() {
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
