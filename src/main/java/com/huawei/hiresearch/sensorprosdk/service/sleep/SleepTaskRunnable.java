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
        // Kind 0 is the report after a file download, any other value the report after the two
        // bin downloads; both run the service's sleep computation on the parameter.
        switch (kind) {
            case 0:
                ((DetailSleepService) target).reportSleepDetail(parameter);
                break;
            default:
                ((DetailSleepService) target).reportSleepDetail(parameter);
                break;
        }
    }
}
