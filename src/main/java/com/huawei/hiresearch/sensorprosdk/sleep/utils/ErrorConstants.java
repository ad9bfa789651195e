/*
 * Result and progress codes for the sleep module, with the sleep-specific errors kept in their own
 * numeric block.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.utils;

public class ErrorConstants {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int TRANSFER_FILE_PROGRESS = 200;
    public static final int CAL_DETAIL_SLEEP_PROGRESS = 201;

    /**
     * Evaluates to 2010; the next three lines give 2011, 2012 and 2013.
     */
    public static final int SLEEP_INPUT_PARAMETER_ERROR = 10*200+10;
    public static final int SLEEP_NOT_SET_USER_INFO = 10*200+11;
    public static final int SLEEP_NO_DEVICE_DATA = 10*200+12;
    public static final int SLEEP_DETAIL_CAL_FAILURE = 10*200+13;
}
