package com.huawei.hiresearch.sensor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a permission flag with the health kit type codes it requests. permission codes go to the
 * side(s) the flag's value selects; read and write codes only to their own side.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KitPermissionType {
    int[] permission() default {};

    int[] read() default {};

    int[] write() default {};
}
