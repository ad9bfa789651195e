/*
 * Pairs a Double acceleration reading with an AccelerationUnit by handing both to the UnitValue
 * base. The one-argument form fills in MS_OF_ACCELERATION.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.AccelerationUnit;

/**
 * 加速度的单位值
 */
public class AccelerationUnitValue extends UnitValue<Double, AccelerationUnit> {

    /**
     * This default is the same unit that AccelerationUnitValueFactory's one-argument method passes
     * explicitly.
     */
    public AccelerationUnitValue(Double value) {
        super(value, AccelerationUnit.MS_OF_ACCELERATION);
    }

    public AccelerationUnitValue(Double value, AccelerationUnit unit) {
        super(value, unit);
    }
}
