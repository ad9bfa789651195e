/*
 * Message-less checked exception that TlvUtils throws on malformed or overdeep input.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv;

public class TlvException extends Exception {
    private static final long serialVersionUID = -7169345255429370915L;
}
