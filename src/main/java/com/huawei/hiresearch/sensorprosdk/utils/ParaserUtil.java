/*
 * Reads numbers from byte arrays of data packets and joins byte arrays. Each reader takes a start
 * index and the array, and no method checks bounds, so an index too near the end throws
 * ArrayIndexOutOfBoundsException. Most readers treat multi-byte values as little-endian, and the
 * two overloads with a boolean flag also read big-endian. The 8-byte readers go through the
 * private calcLong or through a hex string.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import java.util.Arrays;

public class ParaserUtil {

    /**
     * byte转为int
     */
    public static int byte2Int(int i, byte[] bytes) {
        // The cast keeps the sign, so 0xFF gives -1, whereas byte2UnsignedInt gives 255.
        return (int) bytes[i];
    }

    /**
     * 无符号byte转为int
     */
    public static int byte2UnsignedInt(int byteNum, byte[] byteArray) {
        return byteArray[byteNum] & 0xff;
    }

    /**
     * byte转为int，2byte
     */
    public static int byteArray2ToInt(int i, byte[] bytes) {
        // Keeps the low 7 bits of the first byte in bits 8-14, so the short stays positive.
        short i1 = (short) ((bytes[i] << 8) & 0x7F00);
        // Shifting left by one before masking drops the second byte's top bit and keeps its low 7
        // bits in bits 1-7.
        short i2 = (short) (bytes[i + 1] << 1 & 0xFF);
        short res = (short) (i1 | i2);
        // Shifting right by one joins two 7-bit groups into a 14-bit value, first byte high: bytes
        // 0x01, 0x02 give 0x0104 >> 1 = 130 = 1*128 + 2.
        return res >> 1;
    }

    /**
     * 无符号byte转为int，1byte
     *
     * @param i        下标
     * @param byteData 数据包
     * @return int类型
     */
    public static int byteArrayToInt(int i, byte[] byteData) {
        return (byteData[i] & 0xFF);
    }

    /**
     * 无符号byte转为int，2byte
     *
     * @param index    下标
     * @param byteData 数据包
     * @return int类型
     */
    public static int byteArrayToInt2(int index, byte[] byteData) {
        int result = 0;

        result = (byteData[index] & 0xFF) | (byteData[index + 1] & 0xFF) << 8;
        return result;
    }

    /**
     * 无符号byte转为int，2byte带正负值
     *
     * @param index    起始下标
     * @param byteData 数据包
     * @return int类型
     */
    public static int byteArrayToInt2Sign(int index, byte[] byteData) {
        int result = (byteData[index] & 0xFF) | (byteData[index + 1] & 0xFF) << 8;
        // Values from 0x8000 upward are read as two's complement, so bytes 0xFF, 0xFF give 65535 -
        // 65536 = -1.
        if (result >= 32768) {
            result = result - 65536;
        }
        return result;
    }

    /**
     * 无符号byte转为int，4byte
     */
    public static int byteArrayToInt4(int i, byte[] byteData) {
        int result = 0;

        // A last byte of 0x80 or more sets the int's sign bit, so the result is negative.
        result = (byteData[i] & 0xFF) | (byteData[i + 1] & 0xFF) << 8
                | (byteData[i + 2] & 0xFF) << 16 | (byteData[i + 3] & 0xFF) << 24;
        return result;
    }

    /**
     * byte转为long，8byte
     */
    public static long bytes2Long(int i, byte[] data) {
        return calcLong(data, i, 8);
    }

    /**
     * 字节数组（小端模式）转换为long
     *
     * @param offset 字节数组中的开始位置
     * @param byteNumber long值的字节数
     */
    private static long calcLong(final byte[] data, int offset, final int byteNumber) {
        long v = 0;
        int i = 0;
        int j = 0;
        // j is the bit offset and grows by 8 per byte, so byte k lands in bits 8k to 8k+7
        // (little-endian).
        for (i = 0, j = 0; i < byteNumber; i++, j += 8) {
            // Masking before the cast to long stops sign extension from filling the upper bits.
            v |= ((long) (data[offset + i] & 0xff)) << j;
        }
        return v;
    }

    /**
     * 从小端字节流中取得浮点数（float）
     * @param index 起始下标
     * @param byteData 字节流
     * @return float值
     */
    public static float getFloat(int index, byte[] byteData) {
        int result = 0;
        result = (byteData[index] & 0xFF) | (byteData[index + 1] & 0xFF) << 8
                | (byteData[index + 2] & 0xFF) << 16 | (byteData[index + 3] & 0xFF) << 24;
        // The four bytes are taken as raw IEEE 754 bits, not converted as an integer.
        return Float.intBitsToFloat(result);
    }

    /**
     * 8字节小端数组经16进制字符串转为long，解析失败返回0
     */
    public static long hex_to_dec8(int i, byte[] data) {
        byte temp[] = new byte[8];
        System.arraycopy(data, i, temp, 0, 8);
        String hex_value_str = HEXUtils.byteToHex(temp);
        StringBuffer sb = new StringBuffer();
        // Takes the hex pairs from last to first, which turns the little-endian bytes into a
        // big-endian hex string.
        for (int h = 7; h >= 0; h--) {
            sb.append(hex_value_str.substring(h * 2, h * 2 + 2));
        }
        long ret = 0;
        try {
            // parseLong rejects values above Long.MAX_VALUE, so a last byte of 0x80 or more makes
            // the method return 0.
            ret = Long.parseLong(sb.toString(), 16);
        } catch (NumberFormatException e) {

        }
        return ret;
    }

    /**
     * 获取高4位
     */
    public static int highBitToInt(int i,byte[] bytes){
        return (bytes[i] >> 4) & 0xF;
    }

    /**
     * 获取低4位
     */
    public static int lowBitToInt(int i,byte[] bytes){
        return bytes[i] & 0xF;
    }

    /**
     * 合并byte数组
     */

    public static byte[] mergeBytes(byte[] byte1, byte[] byte2) {
        // Returns null only when both inputs are null; otherwise it returns a new array.
        if (byte1 == null && byte2 == null) {
            return null;
        } else if (byte1 != null && byte2 == null) {
            return Arrays.copyOf(byte1, byte1.length);
        } else if (byte1 == null && byte2 != null) {
            return Arrays.copyOf(byte2, byte2.length);
        } else {
            // copyOf pads to the combined length, and the second array's bytes then fill that
            // padding.
            byte[] byte3 = Arrays.copyOf(byte1, byte1.length + byte2.length);
            System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
            return byte3;
        }

    }

    /**
     * 无符号byte转为int，2byte
     *
     * @param index     下标
     * @param byteData  数据包
     * @param isLittlen 大端小端
     * @return int类型
     */
    public static int byteArrayToInt2(int index, byte[] byteData, boolean isLittlen) {
        int result = 0;
        if (isLittlen) {
            result = (byteData[index] & 0xFF) | (byteData[index + 1] & 0xFF) << 8;
        } else {
            // In big-endian order the byte at index is the high byte: bytes 0x12, 0x34 give
            // 0x1234.
            result = (byteData[index + 1] & 0xFF) | (byteData[index] & 0xFF) << 8;
        }
        return result;
    }

    /**
     * 无符号byte转为int，4byte
     */
    public static int byteArrayToInt4(int i, byte[] byteData, boolean isLittlen) {
        int result = 0;
        if (isLittlen) {
            result = (byteData[i] & 0xFF) | (byteData[i + 1] & 0xFF) << 8
                    | (byteData[i + 2] & 0xFF) << 16 | (byteData[i + 3] & 0xFF) << 24;
        } else {
            result = (byteData[i + 3] & 0xFF) | (byteData[i + 2] & 0xFF) << 8
                    | (byteData[i + 1] & 0xFF) << 16 | (byteData[i] & 0xFF) << 24;
        }

        return result;
    }

    /**
     * One byte of a command value as two upper-case hex digits, e.g. 10 gives "0A".
     */
    public static String getHighHexIntString(int value) {
        // Only the low 8 bits of value are kept, so 266 is treated like 10.
        return HEXUtils.byteToStr((byte) value);
    }
}
