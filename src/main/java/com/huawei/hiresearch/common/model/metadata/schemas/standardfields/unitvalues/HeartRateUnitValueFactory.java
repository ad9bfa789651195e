/*
 * Builds HeartRateUnitValue objects for Integer, Long, Double and Float readings, with the generic
 * type following the argument. Unlike the other factories here, the one-argument forms pass no
 * unit. They leave that choice to HeartRateUnitValue's own one-argument constructor.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.HeartRateUnit;

/**
 * 心率单位值工厂类
 */
public class HeartRateUnitValueFactory {

    /**
     * An int literal such as 72 boxes to Integer and resolves here. 72.0 goes to the Double form
     * and 72f to the Float form.
     */
    public static HeartRateUnitValue<Integer> newUnitValue(Integer value) {
        return new HeartRateUnitValue<>(value);
    }

    public static HeartRateUnitValue<Long> newUnitValue(Long value) {
        return new HeartRateUnitValue<>(value);
    }

    public static HeartRateUnitValue<Double> newUnitValue(Double value) {
        return new HeartRateUnitValue<>(value);
    }

    public static HeartRateUnitValue<Float> newUnitValue(Float value) {
        return new HeartRateUnitValue<>(value);
    }

    public static HeartRateUnitValue<Integer> newUnitValue(Integer value, HeartRateUnit unit) {
        return new HeartRateUnitValue<>(value, unit);
    }

    public static HeartRateUnitValue<Long> newUnitValue(Long value, HeartRateUnit unit) {
        return new HeartRateUnitValue<>(value, unit);
    }

    public static HeartRateUnitValue<Double> newUnitValue(Double value, HeartRateUnit unit) {
        return new HeartRateUnitValue<>(value, unit);
    }

    /**
     * A null value literal is ambiguous across these four overloads unless it is cast.
     */
    public static HeartRateUnitValue<Float> newUnitValue(Float value, HeartRateUnit unit) {
        return new HeartRateUnitValue<>(value, unit);
    }

}
