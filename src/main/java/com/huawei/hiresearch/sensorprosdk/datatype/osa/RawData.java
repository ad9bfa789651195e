/*
 * Groups RRI and SpO2 raw feature records into one container. Each list is stored and returned by
 * reference, so callers share the same list objects.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.osa;

import java.util.List;

public class RawData {
    /**
     * Stays null until its setter runs, so the getter returns null rather than an empty list.
     */
    private List<RRIRawFeatureData> rriRawFeatureDataList;
    private List<Spo2RawFeatureData> spo2RawFeatureDataList;

    public List<RRIRawFeatureData> getRriRawFeatureDataList() {
        return rriRawFeatureDataList;
    }

    public List<Spo2RawFeatureData> getSpo2RawFeatureDataList() {
        return spo2RawFeatureDataList;
    }

    public void setRriRawFeatureDataList(List<RRIRawFeatureData> rriRawFeatureDataList) {
        this.rriRawFeatureDataList = rriRawFeatureDataList;
    }

    public void setSpo2RawFeatureDataList(List<Spo2RawFeatureData> spo2RawFeatureDataList) {
        this.spo2RawFeatureDataList = spo2RawFeatureDataList;
    }
}
