/*
 * Builds AngularVelocityUnitValue objects whose type parameter follows the boxed number passed in.
 * The unit is RAD_OF_ANGULARVELOCITY unless the caller supplies one.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues;

import com.huawei.hiresearch.common.model.metadata.schemas.units.AngularVelocityUnit;

/**
 * 角速度单位值工厂类
 */
public class AngularVelocityUnitValueFactory {

    /**
     * Java picks the overload from the argument's static type: 2.0 lands here, 2L on the Long form
     * and 2 on the Integer form. A bare null literal matches all three and does not compile
     * without a cast.
     */
    public static AngularVelocityUnitValue<Double> newUnitValue(Double value) {
        return new AngularVelocityUnitValue<>(value, AngularVelocityUnit.RAD_OF_ANGULARVELOCITY);
    }

    public static AngularVelocityUnitValue<Long> newUnitValue(Long value) {
        return new AngularVelocityUnitValue<>(value, AngularVelocityUnit.RAD_OF_ANGULARVELOCITY);
    }

    public static AngularVelocityUnitValue<Integer> newUnitValue(Integer value) {
        return new AngularVelocityUnitValue<>(value, AngularVelocityUnit.RAD_OF_ANGULARVELOCITY);
    }

    /**
     * The given unit is passed through with no check against the value.
     */
    public static AngularVelocityUnitValue<Double> newUnitValue(Double value, AngularVelocityUnit unit) {
        return new AngularVelocityUnitValue<>(value, unit);
    }

    public static AngularVelocityUnitValue<Long> newUnitValue(Long value, AngularVelocityUnit unit) {
        return new AngularVelocityUnitValue<>(value, unit);
    }

    public static AngularVelocityUnitValue<Integer> newUnitValue(Integer value, AngularVelocityUnit unit) {
        return new AngularVelocityUnitValue<>(value, unit);
    }

}
