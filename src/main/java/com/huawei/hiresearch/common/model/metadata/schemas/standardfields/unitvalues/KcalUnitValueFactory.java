/*
 * Forwards a Double and a KcalUnit unchanged to the KcalUnitValue constructor. No default unit is
 * supplied.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.KcalUnit;

/**
 * 卡路里单位值工厂类
 */
public class KcalUnitValueFactory {
    public static KcalUnitValue newUnitValue(Double value, KcalUnit unit) {
        return new KcalUnitValue(value, unit);
    }
}
