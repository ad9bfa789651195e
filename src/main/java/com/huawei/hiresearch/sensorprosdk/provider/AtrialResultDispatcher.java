/*
 * Forwards one atrial algorithm result to one of two HealthProvider parse routines, chosen by a
 * selector fixed at construction. The constructor stores the caller's callbacks, the error code
 * and the history info. onResult then hands those stored values, together with the arriving
 * PeriodAlgRstBean, to the chosen routine.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialResultCallback;
import com.huawei.hiresearch.sensorprosdk.utils.CycleAtrialDataHelper;
import com.study.heart.model.bean.PeriodAlgRstBean;

public final class AtrialResultDispatcher implements CycleAtrialDataHelper.AtrialCallback {

    /**
     * <p>Field branch</p>
     *
     */
    public final int branch;

    /**
     * <p>Field atrialCallback</p>
     *
     */
    public final SensorProAtrialCallback atrialCallback;

    /**
     * <p>Field resultCallback</p>
     *
     */
    public final SensorProAtrialResultCallback resultCallback;

    /**
     * <p>Field code</p>
     *
     */
    public final int code;

    /**
     * <p>Field historyInfo</p>
     *
     */
    public final AtrialHistoryInfoClone historyInfo;

    /**
     * <p>Constructor for AtrialResultDispatcher.</p>
     *
     */
    public AtrialResultDispatcher(SensorProAtrialCallback callback, SensorProAtrialResultCallback atrialResultCallback,
                                  int errCode, AtrialHistoryInfoClone info, int select) {
        branch = select;
        atrialCallback = callback;
        resultCallback = atrialResultCallback;
        code = errCode;
        historyInfo = info;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onResult(PeriodAlgRstBean periodAlgRstBean) {
        // Only a selector of 0 takes the plain history path. Any other value, such as 1 or -1,
        // falls to the default and the selected-history path.
        switch (branch) {
            case 0: {
                // On this path atrialCallback must actually be a
                // HealthProvider.AtrialHistoryCallback, or the cast throws ClassCastException.
                HealthProvider.AtrialHistoryCallback.invokeParseAtrialHistory(
                        (HealthProvider.AtrialHistoryCallback) atrialCallback,
                            resultCallback,
                            code,
                            historyInfo,
                            periodAlgRstBean);
                return;
            }
            default:
                // On this path atrialCallback must be a
                // HealthProvider.SelectedAtrialHistoryCallback for the cast to succeed.
                HealthProvider.SelectedAtrialHistoryCallback.invokeParseSelectedAtrialHistory(
                        (HealthProvider.SelectedAtrialHistoryCallback) atrialCallback,
                            resultCallback,
                            code,
                            historyInfo,
                            periodAlgRstBean);
                return;
        }
    }
}
