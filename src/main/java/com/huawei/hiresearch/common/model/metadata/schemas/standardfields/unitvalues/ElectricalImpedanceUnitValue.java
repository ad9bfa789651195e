/*
 * Stores a Double impedance value together with its ElectricalImpedanceUnit through the UnitValue
 * base. Callers must name the unit, as there is no default.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.ElectricalImpedanceUnit;

/**
 * 复阻抗单位值
 */
public class ElectricalImpedanceUnitValue extends UnitValue<Double, ElectricalImpedanceUnit> {

    public ElectricalImpedanceUnitValue(Double value, ElectricalImpedanceUnit unit) {
        super(value, unit);
    }

}
