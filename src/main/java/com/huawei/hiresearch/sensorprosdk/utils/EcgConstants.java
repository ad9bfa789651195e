/*
 * Holds the integer codes 0 through 8 for ECG result categories: normal, premature beats, several
 * tachycardias, slow rate, uncertain and poor signal. Codes 4 and 8 both denote a fast-rate
 * result.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

public class EcgConstants {

    /**
     * 正常
     */
    public static final int ECG_RESULT_NORMAL = 0;
    /**
     * 房性早搏
     */
    public static final int ECG_RESULT_ATRIAL_PREM = 1;
    /**
     * 室性早搏
     */
    public static final int ECG_RESULT_VEN_PREM = 2;
    /**
     * 房性心动过速
     */
    public static final int ECG_RESULT_ATRIAL = 3;
    /**
     * 阵发性折返性心动过速
     */
    public static final int ECG_RESULT_HIGH_RATE = 4;
    /**
     * 过缓
     */
    public static final int ECG_RESULT_LOW_RATE = 5;
    /**
     * 不确定
     */
    public static final int ECG_RESULT_UNCERTAIN = 6;
    /**
     * 信号差
     */
    public static final int ECG_RESULT_SIGNAL_BAD = 7;
    /**
     * 过速，结果类型为8
     */
    public static final int ECG_RESULT_HIGH_RATE_2 = 8;

}
