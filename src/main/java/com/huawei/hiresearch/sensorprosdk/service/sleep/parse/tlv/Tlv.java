/*
 * Holds one decoded TLV leaf, as built by TlvUtils.builderTlvList: a two-hex-character tag, the
 * length as a byte count, and the value as the hex text of those bytes, which is twice as many
 * characters as the length. Every getter and setter routes its field through
 * ResultUtils.commonFunc.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

public class Tlv {
    private String tag;

    private int length;

    private String value;

    /**
     * TLV
     *
     * @param tag TLV的tag
     * @param length TLV的length
     * @param value TLV的value
     */
    public Tlv(String tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public Tlv() {
    }

    public int getLength() {
        return ResultUtils.commonFunc(length);
    }

    public String getTag() {
        return ResultUtils.commonFunc(tag);
    }

    public String getValue() {
        return ResultUtils.commonFunc(value);
    }

    public void setLength(int length) {
        this.length = ResultUtils.commonFunc(length);
    }

    public void setTag(String tag) {
        this.tag = ResultUtils.commonFunc(tag);
    }

    public void setValue(String value) {
        this.value = ResultUtils.commonFunc(value);
    }
}
