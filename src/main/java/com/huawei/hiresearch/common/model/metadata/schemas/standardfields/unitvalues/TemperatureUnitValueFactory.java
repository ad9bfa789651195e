/*
 * Passes a Double and a TemperatureUnit unchanged to the TemperatureUnitValue constructor and
 * supplies no default unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.TemperatureUnit;

/**
 * 温度单位值工厂类
 */
public class TemperatureUnitValueFactory {

    public static TemperatureUnitValue newUnitValue(Double value, TemperatureUnit unit) {
        return new TemperatureUnitValue(value, unit);
    }

}
