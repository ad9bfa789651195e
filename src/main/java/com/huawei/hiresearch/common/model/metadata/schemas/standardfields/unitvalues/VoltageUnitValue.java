/*
 * Carries a Double voltage together with its VoltageUnit through the UnitValue base. The unit must
 * always be supplied.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.VoltageUnit;

/**
 * 电压单位值
 */
public class VoltageUnitValue extends UnitValue<Double, VoltageUnit> {

    public VoltageUnitValue(Double value, VoltageUnit unit) {
        super(value, unit);
    }
}
