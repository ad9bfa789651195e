/*
 * Lists the sensor types, each constant holding an integer code from 0 to 2.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public enum CPSenType {

    CP_PML_NOSENSOR(0),
    CP_PML_ICM20690(1),
    CP_PML_BOSCH260(2);

    private int value;

     CPSenType(int value) {
        this.value= value;
    }


}
