/*
 * PPG flavour of PeriodConfig: it adds no fields and only wraps the parent's text in its own type
 * name.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class PPGPeriodConfig extends PeriodConfig{
    public PPGPeriodConfig(int collectPeriodTime, int waitTime) {
        super(collectPeriodTime, waitTime);
    }

    @Override
    public String toString() {
        return "PPGPeriodConfig{" + super.toString() + "}";
    }
}
