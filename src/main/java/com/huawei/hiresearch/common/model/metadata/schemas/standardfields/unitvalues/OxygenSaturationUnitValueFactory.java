/*
 * Static builders for OxygenSaturationUnitValue. Both call the two-argument constructor, and the
 * unit defaults to PERCENT when none is given.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.OxygenSaturationUnit;

/**
 * 氧饱和度单位值工厂类
 */
public class OxygenSaturationUnitValueFactory {

    /**
     * Names PERCENT here as well, so this default and the constructor's must change together.
     */
    public static OxygenSaturationUnitValue newUnitValue(Double value) {
        return new OxygenSaturationUnitValue(value, OxygenSaturationUnit.PERCENT);
    }

    public static OxygenSaturationUnitValue newUnitValue(Double value, OxygenSaturationUnit unit) {
        return new OxygenSaturationUnitValue(value, unit);
    }

}
