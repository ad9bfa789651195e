package com.huawei.hiresearch.sensorprosdk.utils.tlv;

/**
 * One decoded TLV element of a watch reply; tag and value are hex text, length counts bytes.
 */
public class TLV {
    private final String tag;

    private final int length;

    private final String value;

    /**
     * TLV
     *
     * @param tag    hex tag
     * @param length value length in bytes
     * @param value  hex value
     */
    public TLV(String tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
