/*
 * Holds an Integer step count with a StepUnit through the UnitValue base, using STEPS_OF_UNIT when
 * only the count is given.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.StepUnit;

/**
 * 步数的单位值
 */
public class StepUnitValue extends UnitValue<Integer, StepUnit> {

    /**
     * Long counts do not fit this constructor.
     */
    public StepUnitValue(Integer value) {
        super(value, StepUnit.STEPS_OF_UNIT);
    }

    public StepUnitValue(Integer value, StepUnit unit) {
        super(value, unit);
    }

}
