/*
 * Groups a list of gait posture records under one long timestamp, with plain accessors and a
 * string form that nests each record's own text.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

import java.util.List;

/**
 * 描述： 描述GaitPostureDataArray属性
 *
 */
public class GaitPostureDataArray {
    //时间戳 UTC时间 Timestamp UTC Time
    private long timeStamp;
    //步态姿态数据集合 Gait pose datasets
    private List<GaitPostureData> gaitPostureDataList;

    public List<GaitPostureData> getGaitPostureDataList() {
        // Returns the stored list reference itself, so changes made through it show in this
        // object. It is null until the setter runs.
        return gaitPostureDataList;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setGaitPostureDataList(List<GaitPostureData> gaitPostureDataList) {
        this.gaitPostureDataList = gaitPostureDataList;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which calls each element's toString in turn. A
        // list never set prints as null.
        return "GaitPostureDataArray{" +
                "timeStamp=" + timeStamp +
                ", gaitPostureDataList=" + gaitPostureDataList +
                '}';
    }
}
