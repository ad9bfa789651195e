/*
 * Forwards a Double and a BloodGlucoseUnit unchanged to the BloodGlucoseUnitValue constructor and
 * adds no default unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodGlucoseUnit;

/**
 * 血糖单位值工厂类
 */
public class BloodGlucoseUnitValueFactory {

    public static BloodGlucoseUnitValue newUnitValue(Double value, BloodGlucoseUnit unit) {
        return new BloodGlucoseUnitValue(value, unit);
    }

}
