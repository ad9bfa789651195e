/*
 * Pairs a Double pressure reading with a BloodPressureUnit through the UnitValue base. It defaults
 * to MM_OF_MERCURY when built from a value alone.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodPressureUnit;

/**
 * 血压的单位值
 */
public class BloodPressureUnitValue extends UnitValue<Double, BloodPressureUnit> {

    /**
     * Falls back to MM_OF_MERCURY, matching the factory's one-argument method.
     */
    public BloodPressureUnitValue(Double value) {
        super(value, BloodPressureUnit.MM_OF_MERCURY);
    }

    public BloodPressureUnitValue(Double value, BloodPressureUnit unit) {
        super(value, unit);
    }

}
