/*
 * Holds a Double value together with a BloodExaminationUnit through the UnitValue base. There is
 * no default-unit constructor, so callers always supply the unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodExaminationUnit;

/**
 * 生理指标单位值
 */
public class BloodExaminationUnitValue extends UnitValue<Double, BloodExaminationUnit> {

    public BloodExaminationUnitValue(Double value, BloodExaminationUnit unit) {
        super(value, unit);
    }

}
