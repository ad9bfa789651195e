/*
 * Generic over the value's type, letting Double, Long or Integer masses share one class. Each
 * instance needs an explicit MassUnit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.MassUnit;

/**
 * 质量单位值
 */
public class MassUnitValue<T> extends UnitValue<T, MassUnit> {

    public MassUnitValue(T value, MassUnit unit) {
        super(value, unit);
    }

}
