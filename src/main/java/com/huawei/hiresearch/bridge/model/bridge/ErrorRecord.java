package com.huawei.hiresearch.bridge.model.bridge;

/**
 * A data record the server refused, with the reason.
 */
public class ErrorRecord {
    public String recordId;

    public String code;

    public String message;
}
