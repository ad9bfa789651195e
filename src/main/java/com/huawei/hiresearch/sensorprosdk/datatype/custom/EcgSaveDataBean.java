/*
 * Holds ECG readings as a list of doubles. The list given to the constructor or setter is kept as
 * that same reference and returned by the getter.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import java.util.List;

public class EcgSaveDataBean {
    /**
     * 心电数据
     */
    List<Double> ecgSaveData;

    public EcgSaveDataBean(){}

    public List<Double> getEcgSaveData() {
        return  ecgSaveData;
    }


    public void setEcgSaveData( List<Double> ecgData) {
        this. ecgSaveData = ecgData;
    }

    public EcgSaveDataBean(List<Double>  ecgData) {
        this. ecgSaveData = ecgData;
    }
}
