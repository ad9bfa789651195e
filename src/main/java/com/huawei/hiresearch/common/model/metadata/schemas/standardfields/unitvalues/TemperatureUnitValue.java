/*
 * Pairs a Double temperature with a TemperatureUnit in the UnitValue base. There is no default
 * unit, so every caller names one.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.TemperatureUnit;

/**
 * 温度单位值
 */
public class TemperatureUnitValue extends UnitValue<Double, TemperatureUnit> {

    public TemperatureUnitValue(Double value, TemperatureUnit unit) {
        super(value, unit);
    }

}
