package com.huawei.hiresearch.sensorprosdk.utils;

/**
 * Hex text of bytes, in lower or upper case.
 */
public class HEX {
    private HEX() {
    }

    public static String encodeHexString(byte[] data, boolean lowerCase) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
