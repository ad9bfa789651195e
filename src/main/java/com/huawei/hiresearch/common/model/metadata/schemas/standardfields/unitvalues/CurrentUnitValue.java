/*
 * Carries a Double current reading and the CurrentUnit it is measured in, handing both to the
 * UnitValue base. The unit is required.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.CurrentUnit;

/**
 * 电流单位值
 */
public class CurrentUnitValue extends UnitValue<Double, CurrentUnit> {

    public CurrentUnitValue(Double value, CurrentUnit unit) {
        super(value, unit);
    }

}
