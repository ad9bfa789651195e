/*
 * Holds one RRI record: an integer intensity, a time kept as a String, and a list of
 * interval/quality pairs. All are set and read through plain accessors with no checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

import java.util.List;

/**
 * @ClassName ActualRRiData
 * 该类用于保存RRI数据及对应的强度和时间。
 */
public class ActualRRiData {
    private int intensity;
    private List<RRiHeartRatenfo> rRiHeartIRatenfos;
    private String time;

    public int getIntensity() {
        return intensity;
    }

    public String getTime() {
        return time;
    }

    public List<RRiHeartRatenfo> getrRiHeartIRatenfos() {
        return rRiHeartIRatenfos;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setrRiHeartIRatenfos(List<RRiHeartRatenfo> rRiHeartIRatenfos) {
        this.rRiHeartIRatenfos = rRiHeartIRatenfos;
    }

    @Override
    public String toString() {
        // The output is tagged "RRiData" and embeds the list through each element's toString, so
        // every pair appears as RRiHeartRatenfo prints it; a null list prints as "null".
        return "RRiData{" + "\n" + "time='" + time + '\'' + "\n" + "intensity=" + intensity + "\n"
                + ", " + rRiHeartIRatenfos + '}';
    }
}
