package com.huawei.hiresearch.sensorprosdk.utils;

/**
 * The 2-byte CRC that ends each link-layer packet: CRC-16/CCITT (polynomial 0x1021, start 0xFFFF),
 * high byte first.
 */
public class CRCUtils {
    private CRCUtils() {
    }

    public static byte[] getCRC(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
