package com.huawei.hiresearch.bridge.model.dataupload;

/**
 * Where to put one attachment (binary file) of an upload.
 */
public class BinaryDataUploadAssumedInfo extends DataUploadAssumedInfo {
}
