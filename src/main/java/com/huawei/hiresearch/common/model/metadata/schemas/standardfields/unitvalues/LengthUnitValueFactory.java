/*
 * Offers one builder per boxed number type for LengthUnitValue, so the argument fixes the result's
 * type parameter. For example, newUnitValue(5L, unit) gives LengthUnitValue<Long>.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;

/**
 * 长度单位值工厂类
 */
public class LengthUnitValueFactory {

    public static LengthUnitValue<Double> newUnitValue(Double value, LengthUnit unit) {
        return new LengthUnitValue<>(value, unit);
    }

    public static LengthUnitValue<Long> newUnitValue(Long value, LengthUnit unit) {
        return new LengthUnitValue<>(value, unit);
    }

    /**
     * Plain int arguments such as 5 resolve to this overload.
     */
    public static LengthUnitValue<Integer> newUnitValue(Integer value, LengthUnit unit) {
        return new LengthUnitValue<>(value, unit);
    }

}
