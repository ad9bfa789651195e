/*
 * Holds one audio chunk as a raw byte array, an int size, a psn value and a timestamp, and
 * toString renders the bytes through HEXUtils.byteToHex.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.audio;

import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

public class AudioData {
    private byte[] data;
    private int psn;
    /**
     * size is set on its own and is never compared with data.length.
     */
    private int size;
    private long timeStamp;

    public byte[] getData() {
        return this.data;
    }

    public int getPsn() {
        return this.psn;
    }

    public int getSize() {
        return this.size;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setPsn(int psn) {
        this.psn = psn;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Fields are appended in the order timeStamp, size, psn, data, which differs from the
     * declaration order. The byte array appears as the string that HEXUtils.byteToHex returns.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("AudioData{timeStamp=");
        builder.append(this.timeStamp);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", psn=");
        builder.append(this.psn);
        builder.append(", data=");
        builder.append(HEXUtils.byteToHex(this.data));
        builder.append('}');
        return builder.toString();
    }
}
