package com.huawei.hiresearch.common.model.metadata.schemas.basictypes;

/**
 * A value with its unit.
 *
 * @param <V> the value type
 * @param <U> the unit type, a Unit or a free-form string
 */
public class UnitValue<V, U> {
    private V value;

    private U unit;

    public UnitValue(V value, U unit) {
        this.value = value;
        this.unit = unit;
    }

    public V getValue() {
        return value;
    }

    public U getUnit() {
        return unit;
    }
}
