/*
 * Generic over the value's type, so one class can hold Double, Long or Integer lengths. Each is
 * paired with a required LengthUnit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;

/**
 * 长度单位值
 * @param <T> 指定类型
 */
public class LengthUnitValue<T> extends UnitValue<T, LengthUnit> {

    public LengthUnitValue(T value, LengthUnit unit) {
        super(value, unit);
    }

}
