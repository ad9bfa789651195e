/*
 * Marker annotation whose int value tags a field with a result-type code.
 */
package com.huawei.hiresearch.sensorprosdk.datatype;

public @interface BTResultType {
    int value();
}
