/*
 * Binds a value of type T to a HeartRateUnit through UnitValue; callers can leave out the unit,
 * and the one-argument constructor then supplies beats/min.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.HeartRateUnit;

/**
 * 心率单位值
 * @param <T> 指定类型
 */
public class HeartRateUnitValue<T> extends UnitValue<T, HeartRateUnit> {

    /**
     * Uses HeartRateUnit.BEATS_PER_MINUTE when no unit is given.
     */
    public HeartRateUnitValue(T value) {
        super(value, HeartRateUnit.BEATS_PER_MINUTE);
    }

    /**
     * Use this form when the unit comes from data; the unit is handed to UnitValue exactly as
     * given.
     */
    public HeartRateUnitValue(T value, HeartRateUnit unit) {
        super(value, unit);
    }

}
