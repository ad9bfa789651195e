/*
 * Pairs a Double calorie amount with a KcalUnit in the UnitValue base. Only the two-argument
 * constructor exists, so the unit is always explicit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.KcalUnit;

/**
 * 卡路里的单位值
 */
public class KcalUnitValue extends UnitValue<Double, KcalUnit> {

    public KcalUnitValue(Double value, KcalUnit unit) {
        super(value, unit);
    }

}
