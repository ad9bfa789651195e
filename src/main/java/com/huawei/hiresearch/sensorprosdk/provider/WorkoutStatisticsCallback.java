/*
 * Receives the statistics reply in the getLastWorkoutSumData chain and forwards it to the
 * provider. It holds the provider, the chosen record, the partly filled sum and the caller's
 * callback. onResponse casts the raw reply to WorkOutRecordStatistics and passes everything to
 * MotionProvider.onWorkoutStatisticsReceived, which continues with the detail fetch.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.datatype.workout.SingleWorkoutSum;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;

public final class WorkoutStatisticsCallback implements IBaseResponseCallback {

    /**
     * <p>Field provider</p>
     *
     */
    public final MotionProvider provider;

    /**
     * <p>Field callback</p>
     *
     */
    public final SensorProCallback callback;

    /**
     * <p>Field sum</p>
     *
     */
    public final SingleWorkoutSum sum;

    /**
     * <p>Field record</p>
     *
     */
    public final WorkOutRecord record;

    /**
     * <p>Constructor for WorkoutStatisticsCallback.</p>
     *
     */
    public WorkoutStatisticsCallback(MotionProvider workoutStatistics,
                              WorkOutRecord workRecord,
                              SingleWorkoutSum singleWorkSum,
                              SensorProCallback sensorProCallback) {
        // The parameter order (provider, record, sum, callback) differs from the field order.
        // MotionProvider passes its arguments in this order.
        provider = workoutStatistics;
        callback = sensorProCallback;
        sum = singleWorkSum;
        record = workRecord;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onResponse(int errcode, Object object) {
        // The reply object must be a WorkOutRecordStatistics or null. A null reply with a success
        // code is reported to the caller as success with null data.
        MotionProvider.onWorkoutStatisticsReceived(provider,
                callback, sum, record, errcode, (WorkOutRecordStatistics) object);
    }
}
