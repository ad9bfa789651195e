/*
 * Holds a Double saturation reading with an OxygenSaturationUnit through the UnitValue base.
 * PERCENT is filled in when only the value is passed.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.OxygenSaturationUnit;

/**
 * 氧饱和度单位值
 */
public class OxygenSaturationUnitValue extends UnitValue<Double, OxygenSaturationUnit> {

    /**
     * Uses the same default as the factory's one-argument method.
     */
    public OxygenSaturationUnitValue(Double value) {
        super(value, OxygenSaturationUnit.PERCENT);
    }

    public OxygenSaturationUnitValue(Double value, OxygenSaturationUnit unit) {
        super(value, unit);
    }

}
