/*
 * Builds DurationUnitValue objects whose type parameter follows the boxed argument (Double, Long
 * or Integer). Each is always built with an explicit DurationUnit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.DurationUnit;

/**
 * 持续时间单位值工厂类
 */
public class DurationUnitValueFactory {

    public static DurationUnitValue<Double> newUnitValue(Double value, DurationUnit unit) {
        return new DurationUnitValue<>(value, unit);
    }

    /**
     * A long literal such as 90L resolves here, while a plain 90 resolves to the Integer form
     * instead.
     */
    public static DurationUnitValue<Long> newUnitValue(Long value, DurationUnit unit) {
        return new DurationUnitValue<>(value, unit);
    }

    public static DurationUnitValue<Integer> newUnitValue(Integer value, DurationUnit unit) {
        return new DurationUnitValue<>(value, unit);
    }

}
