// Stand-in for the mobile health kit's field value (an outside SDK that no registry serves): a
// number, or unset.
package com.huawei.hms.hihealth.data;

public class Value {
    private final Object value;

    /** value null: the field is unset. */
    public Value(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? "Value has not set" : String.valueOf(value);
    }
}
