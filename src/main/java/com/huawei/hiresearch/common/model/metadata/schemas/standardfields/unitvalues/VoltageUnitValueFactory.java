/*
 * Forwards a Double and a VoltageUnit unchanged to the VoltageUnitValue constructor, with no
 * default unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.VoltageUnit;

/**
 * 电压单位值工厂类
 */
public class VoltageUnitValueFactory {

    public static VoltageUnitValue newUnitValue(Double value, VoltageUnit unit) {
        return new VoltageUnitValue(value, unit);
    }

}
