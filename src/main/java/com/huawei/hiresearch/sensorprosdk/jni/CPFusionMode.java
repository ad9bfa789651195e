/*
 * Lists the fusion modes, each constant holding a fixed integer code from 0 to 2.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public enum  CPFusionMode {
    CP_G_ONLY(0),
    CP_AG_FUSION(1),
    CP_AGM_FUSION(2);


    private int value;

     CPFusionMode(int value) {
        this.value= value;
    }


}
