/*
 * Forwards a Double and a CurrentUnit straight to the CurrentUnitValue constructor. No default
 * unit is offered.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.CurrentUnit;

/**
 * 电流单位值工厂类
 */
public class CurrentUnitValueFactory {

    public static CurrentUnitValue newUnitValue(Double value, CurrentUnit unit) {
        return new CurrentUnitValue(value, unit);
    }

}
