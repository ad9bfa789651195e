/*
 * Builds MassUnitValue objects typed by the argument: a double literal gives
 * MassUnitValue<Double>, a long literal <Long> and an int literal <Integer>. Each always uses the
 * given MassUnit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.MassUnit;

/**
 * 质量单位值工厂类
 */
public class MassUnitValueFactory {

    public static MassUnitValue<Double> newUnitValue(Double value, MassUnit unit) {
        return new MassUnitValue<>(value, unit);
    }

    public static MassUnitValue<Long> newUnitValue(Long value, MassUnit unit) {
        return new MassUnitValue<>(value, unit);
    }

    public static MassUnitValue<Integer> newUnitValue(Integer value, MassUnit unit) {
        return new MassUnitValue<>(value, unit);
    }

}
