/*
 * Static builders for AccelerationUnitValue that default the unit to MS_OF_ACCELERATION when none
 * is given.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.AccelerationUnit;

/**
 * 加速度单位值工厂类
 */
public class AccelerationUnitValueFactory {

    /**
     * Names the default unit itself instead of calling the one-argument constructor, so a changed
     * default must be edited here as well.
     */
    public static AccelerationUnitValue newUnitValue(Double value) {
        return new AccelerationUnitValue(value, AccelerationUnit.MS_OF_ACCELERATION);
    }

    public static AccelerationUnitValue newUnitValue(Double value, AccelerationUnit unit) {
        return new AccelerationUnitValue(value, unit);
    }

}
