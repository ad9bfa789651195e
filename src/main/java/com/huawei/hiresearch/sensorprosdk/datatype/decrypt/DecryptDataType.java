package com.huawei.hiresearch.sensorprosdk.datatype.decrypt;

/**
 * Failure codes of a file decryption, sent as the code of a DecryptResponse.
 */
public enum DecryptDataType {
    FILE_DECRYPT_FAIL("1"),
    FILE_NO_SIZE("2");

    private final String value;

    DecryptDataType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
