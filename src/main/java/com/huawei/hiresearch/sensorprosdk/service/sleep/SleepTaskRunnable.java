package com.huawei.hiresearch.sensorprosdk.service.sleep;

import com.huawei.hiresearch.sensorprosdk.service.sleep.datatype.SleepParameter;

public final class SleepTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final SleepParameter parameter;

    public SleepTaskRunnable(Object target, SleepParameter parameter, int id) {
        this.kind = id;
        this.target = target;
        this.parameter = parameter;
    }

    @Override
    public final void run() {
        // Only kind 0 goes to the response dispatch; any other value goes to the report dispatch.
        // The target must match the class cast in that branch, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                DetailSleepService$1.dispatchOnResponseLambda((DetailSleepService$1) target, parameter);
                break;
            default:
                DetailSleepService$3$1.dispatchReportLambda((DetailSleepService$3$1) target, parameter);
                break;
        }
    }
}
