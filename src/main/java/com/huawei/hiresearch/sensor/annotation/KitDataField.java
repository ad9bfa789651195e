package com.huawei.hiresearch.sensor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean field with the health kit field it is filled from: by key when one is given, else
 * by numeric id. dataType is the value kind: 0 String, 1 int, 2 long, 3 double, 4 float.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KitDataField {
    int id() default 0;

    String key() default "";

    int dataType();
}
