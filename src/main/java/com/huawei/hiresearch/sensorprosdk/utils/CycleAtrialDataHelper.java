/*
 * Runs periodic atrial-rhythm detection on a record's stored RR-interval and PPG lists and hands
 * the native algorithm's result to a callback. handleAtrialData stores the callback on the one
 * shared instance, handOriginData rejects missing or empty lists, and getAlgData calls
 * AlgDetectionSecondJNI. Every path ends in onResult, where null means no usable result. Each call
 * replaces the stored callback, so results reach whichever callback was set last.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.DeviceMeasureRstBean;
import com.study.heart.core.jni.AlgDetectionSecondJNI;
import com.study.heart.model.bean.PeriodAlgRstBean;
import com.study.heart.model.bean.RRHistoryBean;

import java.util.List;

/**
 * 周期房颤数据处理类
 */
public class CycleAtrialDataHelper {
    /**
     * 窦性结果标识
     */
    public static final byte RESULT_SINUS_RHYTHM = 0;

    /**
     * 疑似房颤结果标识
     */
    public static final byte RESULT_SUSPECTED_ATRIAL_FIBRILLATION = 1;

    private static final String TAG = CycleAtrialDataHelper.class.getSimpleName();

    /**
     * Private, so the holder's instance is the only one and getInstance returns it.
     */
    private CycleAtrialDataHelper() {
    }

    public static CycleAtrialDataHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 周期房颤数据回调
     */
    public interface AtrialCallback {
        /**
         * 周期房颤数据结果回调
         *
         * @param algRstBean 算法结果
         */
        void onResult(PeriodAlgRstBean algRstBean);
    }

    /**
     * Shared across calls: written by handleAtrialData and read by onResult. When it is null,
     * results are dropped.
     */
    public AtrialCallback atrialCallback;

    /**
     * 处理房颤数据
     *
     * @param periodInfoClone      房颤离线原始数据
     * @param heartFeedbackBeanList 心律失常反馈数据
     * @param callback              房颤结果回调
     */
    public void handleAtrialData(AtrialHistoryInfoClone periodInfoClone,
                                 List<DeviceMeasureRstBean> heartFeedbackBeanList, AtrialCallback callback) {
        this.atrialCallback = callback;
        // Both branches pass the same record to handOriginData; the feedback list only decides
        // whether a log line is written.
        if (heartFeedbackBeanList != null && heartFeedbackBeanList.size() > 0) {
            // 存在心律失常反馈数据
            LogUtils.info(TAG, "handleAtrialData with new alg");
            handOriginData(periodInfoClone);
        } else {
            // 不存在心律失常反馈数据
            handOriginData(periodInfoClone);
        }
    }

    private void handOriginData(AtrialHistoryInfoClone periodInfoClone) {
        List<?> rriList = periodInfoClone.getRriList();
        // A missing or empty list ends the run with a null result before the native call is made.
        if (rriList == null || rriList.isEmpty()) {
            onResult(null);
            LogUtils.info(TAG, "atrial rriList is null or empty,return");
            return;
        }
        List<?> ppgList = periodInfoClone.getPpgList();
        if (ppgList == null || ppgList.isEmpty()) {
            onResult(null);
            LogUtils.info(TAG, "atrial ppgList is null or empty,return");
            return;
        }
        getAlgData((byte) 0, periodInfoClone);
    }

    private void getAlgData(byte isPhone, AtrialHistoryInfoClone atrialHistoryInfo) {
        int rriSize = atrialHistoryInfo.getRriList().size();
        int ppgSize = atrialHistoryInfo.getPpgList().size();
        AlgDetectionSecondJNI algJni = AlgDetectionSecondJNI.getInstance();
        // isPhone is 0, and no RR history is passed: an empty array, a count of 0 and two zero
        // flags go along with the record and the two list sizes checked above.
        PeriodAlgRstBean rstData = algJni.getPeriodAlgRst(atrialHistoryInfo, rriSize, ppgSize, isPhone,
                new RRHistoryBean[0], 0, (byte) 0, (byte) 0);
        // An algorithm flag of 0 means no valid result, which is reported as null just like
        // missing input.
        if (rstData.getAlgRstFlag() == 0) {
            LogUtils.info(TAG, "get alg result fail, alg flag is false");
            onResult(null);
            return;
        }
        onResult(rstData);
    }

    private void onResult(PeriodAlgRstBean algRstBean) {
        // Without a callback the result is discarded.
        if (atrialCallback != null) {
            atrialCallback.onResult(algRstBean);
        }
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that happen once across threads.
     */
    public static class InstanceHolder {
        private static final CycleAtrialDataHelper INSTANCE = new CycleAtrialDataHelper();

        private InstanceHolder() {
        }
    }
}
