/*
 * Builds plain UnitValue objects for any Number, with the unit given either as a String or as a
 * Unit.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;

public class UnitValueFactory {

    /**
     * Any numeric value is accepted but typed as Number, so 5 and 5.0 give the same result type.
     */
    public static UnitValue<Number,String> newUnitValue(Number value, String unit){
        return new UnitValue<>(value,unit);
    }

    public static UnitValue<Number, Unit> newUnitValue(Number value, Unit unit){
        return new UnitValue<>(value,unit);
    }

}
