/*
 * Pairs a Float speed with a SpeedUnit in the UnitValue base, defaulting to METER_PER_SECOND.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.SpeedUnit;

/**
 * 速度单位值
 */
public class SpeedUnitValue extends UnitValue<Float, SpeedUnit> {

    /**
     * Takes Float, so literals need the f suffix: 1.5f boxes, but 1.5 does not compile.
     */
    public SpeedUnitValue(Float value) {
        super(value, SpeedUnit.METER_PER_SECOND);
    }

    public SpeedUnitValue(Float value, SpeedUnit unit) {
        super(value, unit);
    }

}
