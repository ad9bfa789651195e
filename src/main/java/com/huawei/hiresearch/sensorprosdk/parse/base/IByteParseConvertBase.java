/*
 * Default methods that build integer values from byte arrays for the parsers that implement this
 * interface. Most of them read from the highest index down, so the byte at the lowest index ends
 * up least significant (little-endian), and null or empty input gives 0. One variant also applies
 * a two-byte sign conversion. The position-based long variant instead reads forward from index 0.
 */
package com.huawei.hiresearch.sensorprosdk.parse.base;

/**
 * 原始数据基本转换接口
 *
 */
public interface IByteParseConvertBase {
    /**
     * 低字节在前模式的字节转换为long型
     *
     * @param bytes 字节数组
     * @return long型
     */
    default long BigBytesToLongValue(byte[] bytes, int position, int byteNum) {
        long resultInt = 0;
        if (bytes != null && bytes.length > 0) {
            // Walks from the last byte of the range back to position, shifting each one in, so
            // bytes {0x34, 0x12} at position 0 with byteNum 2 give 0x1234, which is 4660.
            for (int i = byteNum + position - 1; i >= position; i--) {
                resultInt <<= 8;
                resultInt |= (bytes[i] & 0xFF);
            }
        }
        return resultInt;
    }

    /**
     * 字节转换为int型
     *
     * @param bytes 字节数组
     * @return int型
     */
    default int bytesToIntValue(byte[] bytes) {
        int result = 0;
        if (bytes != null && bytes.length > 0) {
            // Same little-endian order over the whole array; with more than four bytes, the int
            // keeps only the bytes at indices 0 to 3.
            for (int i = bytes.length - 1; i >= 0; i--) {
                result <<= 8;
                result |= (bytes[i] & 0xFF);
            }
        }
        return result;
    }

    /**
     * 字节转换为long型
     *
     * @param bytes 字节数组
     * @return long型
     */
    default long bytesToLongValue(byte[] bytes) {
        long result = 0;
        if (bytes != null && bytes.length > 0) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                result <<= 8;
                result |= (bytes[i] & 0xFF);
            }
        }
        return result;
    }

    /**
     * Reads the range like the position-based bytesToIntValue, then treats the result as a signed
     * 16-bit value.
     */
    default int bytesToShort(byte[] bytes, int position, int byteNum) {
        int resultIntValue = 0;
        if (bytes != null && bytes.length > 0) {
            for (int i = byteNum + position - 1; i >= position; i--) {
                resultIntValue <<= 8;
                resultIntValue |= (bytes[i] & 0xFF);
            }
        }
        // Two-byte sign conversion: values of 32768 and above become value - 65536. For example,
        // 0xFFFF becomes -1 and 0x8000 becomes -32768.
        if(resultIntValue>=32768){//正负转换 - 2*8
            resultIntValue= -((1<<(8<<1))-resultIntValue);
        }
        return resultIntValue;
    }

    default int bytesToIntValue(byte[] bytes, int position, int byteNum) {
        int resultIntValue = 0;
        if (bytes != null && bytes.length > 0) {
            for (int i = byteNum + position - 1; i >= position; i--) {
                resultIntValue <<= 8;
                resultIntValue |= (bytes[i] & 0xFF);
            }
        }
        return resultIntValue;
    }

    default long bytesToLongValue(byte[] bytes, int position, int byteNum) {
        long resultIntValue = 0;
        if (bytes != null && bytes.length > 0) {
            // Starts at index 0, not at position, and reads forward, so the first byte is most
            // significant: bytes {0x12, 0x34} with position 0 and byteNum 2 give 4660.
            for (int i = 0; i < position + byteNum; i++) {
                resultIntValue <<= 8;
                resultIntValue |= (bytes[i] & 0xFF);
            }
        }
        return resultIntValue;
    }
}
