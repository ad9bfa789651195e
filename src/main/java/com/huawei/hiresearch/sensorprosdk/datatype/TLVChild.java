package com.huawei.hiresearch.sensorprosdk.datatype;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean field that TLVUtils.setTlvValueList fills from the TLV with the given tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TLVChild {
    /**
     * TLV tag as two hex characters, e.g. "0A".
     */
    String typeValue();

    /**
     * Type of the value.
     */
    DataType dataType();

    /**
     * Non-empty when the setter takes the raw hex text instead of an int.
     */
    String convertMethod() default "";

    /**
     * Value types.
     */
    enum DataType {
        INT(1);

        private final int value;

        DataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
