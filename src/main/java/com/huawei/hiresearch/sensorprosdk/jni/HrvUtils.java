/*
 * Declares one native HRV calculation and loads its library when the class first initializes.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class HrvUtils {

    static {
        System.loadLibrary("spo2filterjni");
    }

    public static native int calcHrv(int[] ibiList, int[] odiList, long rawFeatureStartTime, int hrAverage, float[] hrvResult);

}
