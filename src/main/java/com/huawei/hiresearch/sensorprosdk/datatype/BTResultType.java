/*
 * Tags public fields with a result code; BaseBTResult.setValue matches it reflectively.
 */
package com.huawei.hiresearch.sensorprosdk.datatype;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reflection can only see this annotation at runtime because of RUNTIME retention.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BTResultType {
    int value();
}
