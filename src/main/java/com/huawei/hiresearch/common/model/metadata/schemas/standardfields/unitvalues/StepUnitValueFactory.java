/*
 * Static builders for StepUnitValue. The one-argument form fills in STEPS_OF_UNIT itself and calls
 * the two-argument constructor.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.StepUnit;

/**
 * 步数单位值工厂类
 */
public class StepUnitValueFactory {

    /**
     * Duplicates the constructor's default unit.
     */
    public static StepUnitValue newUnitValue(Integer value) {
        return new StepUnitValue(value, StepUnit.STEPS_OF_UNIT);
    }

    public static StepUnitValue newUnitValue(Integer value, StepUnit unit) {
        return new StepUnitValue(value, unit);
    }

}
