/*
 * Single static method that passes a Double and an ElectricalImpedanceUnit unchanged to the
 * ElectricalImpedanceUnitValue constructor, with no default unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.ElectricalImpedanceUnit;

/**
 * 复阻抗单位值工厂类
 */
public class ElectricalImpedanceUnitValueFactory {

    public static ElectricalImpedanceUnitValue newUnitValue(Double value, ElectricalImpedanceUnit unit) {
        return new ElectricalImpedanceUnitValue(value, unit);
    }

}
