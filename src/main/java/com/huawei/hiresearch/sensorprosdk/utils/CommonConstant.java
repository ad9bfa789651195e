/*
 * Shared constants for results, invalid markers, masks, buffer sizes, date-time patterns and
 * millisecond durations. All of them are static finals, with no logic.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

/**
 * 公共常量
 */
public class CommonConstant {
    //功能状态
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_SUCCESS = 0;
    //非法的下标
    public static final int INVALID_INDEX = -1;
    //非法的Long值
    public static final long INVALID_LONG_VALUE = -1L;
    //非法的值
    public static final int INVALID_VALUE = -1;

    //逐位与0xFF运算
    public static final int MASK_BYTE = 0xFF;
    /**
     * Matches the -1 that InputStream.read returns at end of stream.
     */
    public static final int END_OF_STREAM = -1;

    public static final int RADIX_HEX = 16;

    public static final int BUFFER_LENGTH_32 = 32;
    public static final int BUFFER_LENGTH_64 = 64;
    public static final int BUFFER_LENGTH_128 = 128;
    public static final int BUFFER_LENGTH_256 = 256;
    public static final int BUFFER_LENGTH_512 = 512;
    /**
     * Sizes are in units of 1024, so 1K is 1024 and 8K is 8192.
     */
    public static final int BUFFER_LENGTH_1K = 1 * 1024;
    public static final int BUFFER_LENGTH_2K = 2 * 1024;
    public static final int BUFFER_LENGTH_4K = 4 * 1024;
    public static final int BUFFER_LENGTH_8K = 8 * 1024;
    /**
     * 5 * 1024 * 1024 = 5,242,880.
     */
    public static final int BUFFER_LENGTH_MAX_LENGTH = 5* 1024* 1024;

    //百分比常数
    public static final int PERCENTAGE_CONSTANT = 100;

    //string分割线
    public static final String STRING_SEPARATOR = "--------------------------------";

    /**
     * These arrays have length zero, so sharing one instance exposes no contents.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * The file-name pattern swaps the space and colons for "_" and "-", giving names like
     * 2000-01-31_13-05-09.123.
     */
    public static final String FORMAT_DATE_TIME_FILE_NAME = "yyyy-MM-dd_HH-mm-ss.SSS";
    public static final String FORMAT_DATE_TIME_MILLISECOND = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final long TIME_ONE_SECOND = 1000L;
    /**
     * The L suffix makes the products long; one day is 86,400,000 ms.
     */
    public static final long TIME_ONE_MINUTE = 60 * 1000L;
    public static final long TIME_ONE_HOUR = 60 * 60 * 1000L;
    public static final long TIME_ONE_DAY = 24 * 60 * 60 * 1000L;


    //最大重试次数
    public static final int MAX_RETRY_ATTEMPTS = 3;
}
