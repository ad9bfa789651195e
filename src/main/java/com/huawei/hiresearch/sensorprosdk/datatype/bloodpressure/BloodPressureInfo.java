/*
 * Holds one blood pressure record: systolic and diastolic values, bpm, flag, label, remindType, a
 * reserved int and a timestamp. All of them are stored and returned exactly as given through plain
 * accessors.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.bloodpressure;

public class BloodPressureInfo {
    /**
     * All fields are plain ints with no range or ordering check, so a systolic value below the
     * diastolic one, or a negative bpm, is stored as given. Each field starts at 0 until set.
     */
    private int bpm;
    private int diastolicBP;
    private int flag;
    private int label;
    private int remindType;
    private int reserved;
    private int systolicBP;
    /**
     * timeStamp is a long, unlike the other fields, and this class ties it to no unit.
     */
    private long timeStamp;

    public int getBpm() {
        return this.bpm;
    }

    public int getDiastolicBP() {
        return this.diastolicBP;
    }

    public int getFlag() {
        return this.flag;
    }

    public int getLabel() {
        return this.label;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public int getReserved() {
        return this.reserved;
    }

    public int getSystolicBP() {
        return this.systolicBP;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setDiastolicBP(int diastolicBP) {
        this.diastolicBP = diastolicBP;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setSystolicBP(int systolicBP) {
        this.systolicBP = systolicBP;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
