package com.huawei.hiresearch.sensorprosdk.parse.bean;

/**
 * One TLV record of a raw capture frame: a one-byte type, the length bytes as read, and the value.
 */
public class TLVDataBean {
    private byte type;

    private byte[] length;

    private byte[] value;

    public byte getType() {
        return type;
    }

    public byte[] getLength() {
        return length;
    }

    public byte[] getValue() {
        return value;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setLength(byte[] length) {
        this.length = length;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
