/*
 * Holds one acc record for sleep data: a timestamp, an activity tag and a verify code, with plain
 * accessors and a comma-joined string form.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sleep;

public class SleepAccStruct {

    private int accActivityTag;

    private int accTimeStamp;

    private int accVerifyCode;

    public int getAccActivityTag() {
        return accActivityTag;
    }

    public int getAccTimeStamp() {
        return accTimeStamp;
    }

    public int getAccVerifyCode() {
        return accVerifyCode;
    }

    public void setAccActivityTag(int accActivityTag) {
        this.accActivityTag = accActivityTag;
    }

    public void setAccTimeStamp(int accTimeStamp) {
        this.accTimeStamp = accTimeStamp;
    }

    public void setAccVerifyCode(int accVerifyCode) {
        this.accVerifyCode = accVerifyCode;
    }

    @Override
    public String toString() {
        // Puts the timestamp first, unlike the field order, so tag 5 at time 100 with code 7
        // prints 100,5,7.
        return accTimeStamp + "," + accActivityTag + "," + accVerifyCode;
    }
}
