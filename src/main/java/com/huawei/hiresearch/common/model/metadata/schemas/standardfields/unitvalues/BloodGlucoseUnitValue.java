/*
 * Wraps a Double blood glucose reading and its BloodGlucoseUnit in the UnitValue base. The unit
 * must always be given, since no one-argument constructor exists.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodGlucoseUnit;

/**
 * 血糖的单位值
 */
public class BloodGlucoseUnitValue extends UnitValue<Double, BloodGlucoseUnit> {

    public BloodGlucoseUnitValue(Double value, BloodGlucoseUnit unit) {
        super(value, unit);
    }

}
