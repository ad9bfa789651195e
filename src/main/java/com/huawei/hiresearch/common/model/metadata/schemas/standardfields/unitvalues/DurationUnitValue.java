/*
 * Binds a value of type T to a DurationUnit through UnitValue, so its unit can only be ms, sec or
 * min.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.DurationUnit;

/**
 * 时长单位值
 * @param <T> 指定类型
 */
public class DurationUnitValue<T> extends UnitValue<T, DurationUnit> {

    public DurationUnitValue(T value, DurationUnit unit) {
        super(value, unit);
    }

}
