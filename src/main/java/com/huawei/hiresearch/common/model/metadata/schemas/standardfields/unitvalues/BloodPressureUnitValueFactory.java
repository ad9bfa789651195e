/*
 * Static builders for BloodPressureUnitValue. Both go through the two-argument constructor, with
 * MM_OF_MERCURY filled in when the unit is omitted.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodPressureUnit;

/**
 * 血压单位值工厂类
 */
public class BloodPressureUnitValueFactory {

    /**
     * Repeats the default unit instead of using the one-argument constructor, so both places must
     * change together.
     */
    public static BloodPressureUnitValue newUnitValue(Double value) {
        return new BloodPressureUnitValue(value, BloodPressureUnit.MM_OF_MERCURY);
    }

    public static BloodPressureUnitValue newUnitValue(Double value, BloodPressureUnit unit) {
        return new BloodPressureUnitValue(value, unit);
    }

}
