/*
 * Pairs a value of any type T with an AngularVelocityUnit by passing both to the UnitValue
 * constructor, so the unit slot accepts only angular-velocity units such as rad/s.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.AngularVelocityUnit;

/**
 * 角速度单位值
 * @param <T> 指定类型
 */
public class AngularVelocityUnitValue<T> extends UnitValue<T, AngularVelocityUnit> {

    public AngularVelocityUnitValue(T value, AngularVelocityUnit unit) {
        super(value, unit);
    }

}
