package com.huawei.hiresearch.sensorprosdk.utils.tlv;

/**
 * Thrown for malformed TLV text: bad length coding or a value running past the end.
 */
public class TLVException extends Exception {
    private static final long serialVersionUID = 1L;
}
