package com.huawei.hiresearch.sensorprosdk.datatype.hrv;

import com.huawei.hiresearch.sensorprosdk.jni.HrvUtils;

/**
 * HRV classes of rri calculation
 * <p>
 * 校验逻辑 Validation:
 * 1.rri与sqi长度相同且不超过1050。rri and sqi have the same length, at most 1050.
 * 2.duration秒数不小于45秒。The duration is at least 45 seconds.
 * 3.返回 LF，HF，LF/HF，SDNN，RMSSD，PNN50.
 */
public class RriToHrv {
    /**
     * 输入至rri计算接口中的sqi数量最多为{@value}. The amount of sqi that can be input is up to {@value}.
     */
    public static final int HRV_INPUT_RRISQI_DATA_MAX_LEN = 1050;

    /**
     * The native call fills up to this many slots; only indices 0 to 25 have names here.
     */
    private static final int HRV_FEATURE_MAX_SIZE = 50;
    /**
     * rri输入最短时长：{@value}秒。The minimum duration of the rri input is {@value} seconds.
     */
    public static final int HRV_INPUT_RRI_MIN_DURATION_SECONDS = 45;
    /**
     * These indices must match the slot order the native calculation writes into hrvData.
     */
    private static final int VALID_RRI_NUM_IDX = 0;
    private static final int HR_MEAN_IDX = 1;
    private static final int HR_VAR_IDX = 2;
    private static final int SDNN_IDX = 3;
    private static final int PNN50_IDX = 4;
    private static final int RMSSD_IDX = 5;
    private static final int SDNNI_IDX = 6;
    private static final int HRV_TI_IDX = 7;
    private static final int MO_IDX = 8;
    private static final int AMO_IDX = 9;
    private static final int AMO_PERCENT_IDX = 10;
    private static final int MAX_DMN_IDX = 11;
    private static final int PSD_VLF_IDX = 12;
    private static final int PSD_LF_IDX = 13;
    private static final int PSD_HF_IDX = 14;
    private static final int PSD_VLF_PERCENT_IDX = 15;
    private static final int PSD_LF_PERCENT_IDX = 16;
    private static final int LF_HF_IDX = 17;
    private static final int VLF_HF_IDX = 18;
    private static final int VLI_IDX = 19;
    private static final int VAI_IDX = 20;
    private static final int SD1_IDX = 21;
    private static final int SD2_IDX = 22;
    private static final int SD1SD2_IDX = 23;
    private static final int CVSD_IDX = 24;
    private static final int ENTROPY_IDX = 25;

    /**
     * 计算结果 Calculation result
     */
    private float[] hrvData = new float[HRV_FEATURE_MAX_SIZE];

    /**
     * 接口返回码。The result code of the interface.
     */
    private int algResultCode;

    /**
     * 获取LF。Get low frequency value
     *
     * @return 返回LF。Return low frequency value.
     */
    public float getLF() {
        // Reads zero if the constructor threw before the native call, since the array starts as
        // all zeros.
        return hrvData[PSD_LF_IDX];
    }

    /**
     * 获取HF。Get high frequency value
     *
     * @return 返回HF。Return high frequency value.
     */
    public float getHF() {
        return hrvData[PSD_HF_IDX];
    }

    /**
     * 获取LF/HF。Get LF-HF value
     *
     * @return 返回LF-HF。Return LF-HF value.
     */
    public float getLF_HF() {
        return hrvData[LF_HF_IDX];
    }

    /**
     * 获取RMSSD。Get RMSSD value
     *
     * @return 返回RMSSD。Return RMSSD value.
     */
    public float getRMSSD() {
        return hrvData[RMSSD_IDX];
    }

    /**
     * 获取SDNN。Get SDNN value
     *
     * @return 返回SDNN。Return SDNN value.
     */
    public float getSDNN() {
        return hrvData[SDNN_IDX];
    }

    /**
     * 获取pNN50。Get pNN50 value
     *
     * @return 返回pNN50。Return pNN50 value.
     */
    public float getPNN50() {
        return hrvData[PNN50_IDX];
    }

    /**
     * 判断是否成功。Determine if is successful
     *
     * 算法接口返回码为0时表示成功。
     * The algorithm succeeded if its result code is 0.
     *
     * @return 是否成功。boolean type.
     */
    public boolean isAlgSuccess() {
        // Only a result code of exactly 0 counts as success; any other value means the getters may
        // hold unfilled zeros.
        return algResultCode == 0;
    }

    /**
     * 获取算法返回码。Get algorithm result code
     *
     * @return 返回算法返回码。Return algorithm result code.
     */
    public int getAlgResultCode() {
        return algResultCode;
    }

    /**
     * RriToHrv构造方法。RriToHrv constructor.
     *
     * @param rri RRI序列。RRI sequence.
     * @param sqi SQI序列。SQI sequence.
     */
    public RriToHrv(int[] rri, int[] sqi) {
        // Null inputs are rejected before any length check, so a null never reaches the native
        // call.
        if (rri == null || sqi == null) {
            throw new IllegalArgumentException("RriToHrv: rri or sqi is null.");
        }

        if (rri.length != sqi.length) {
            throw new IllegalArgumentException("RriToHrv: the length of rri, sqi are not same.");
        }

        // A length of 1050 is accepted; 1051 throws. Empty arrays pass this check but fail the
        // duration check.
        if (rri.length > HRV_INPUT_RRISQI_DATA_MAX_LEN) {
            throw new IllegalArgumentException("RriToHrv: length of rri exceeds the limit("
                    + HRV_INPUT_RRISQI_DATA_MAX_LEN + ")");
        }
        // The int sum could overflow only with far larger entries than 1050 normal intervals in ms
        // would give.
        int inputDuration = 0;
        for (int duration : rri) {
            inputDuration += duration;
        }

        // 将ms单位时间转换为s。Convert ms unit time to s.
        inputDuration = inputDuration / 1000;
        if (inputDuration < HRV_INPUT_RRI_MIN_DURATION_SECONDS) {
            throw new IllegalArgumentException("RriToHrv: duration of rri must be bigger than "
                    + HRV_INPUT_RRI_MIN_DURATION_SECONDS + " seconds.");
        }
        // The start time passed is 0 and the duration is the truncated seconds; results are
        // written into hrvData in place.
        algResultCode = HrvUtils.calcHrv(rri, sqi, 0L, inputDuration, hrvData);
    }
}
