/*
 * Specializes PeriodConfig for ACC without adding any state, passing enable and intervalTime
 * straight to the parent and wrapping the parent's toString.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class ACCPeriodConfig extends PeriodConfig {

    public ACCPeriodConfig(int enable, int intervalTime) {
        super(enable, intervalTime);
    }

    @Override
    public String toString() {
        return "ACCPeriodConfig{" + super.toString() + "}";
    }
}
