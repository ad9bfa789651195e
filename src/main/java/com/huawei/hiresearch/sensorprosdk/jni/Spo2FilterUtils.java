/*
 * Exposes a lazily created singleton over native SpO2 filtering and loads its library on class
 * initialization; init and callSpo2App are native, and callSpo2App maps an array of Spo2RawData to
 * an array of Spo2FilterData.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;

public class Spo2FilterUtils {
    private static Spo2FilterUtils instant;

    public static Spo2FilterUtils getInstance() {
        if (instant == null) {
            instant = new Spo2FilterUtils();
        }
        return instant;
    }

    static {
        System.loadLibrary("spo2filterjni");
    }
    private Spo2FilterUtils(){

    }
    public native void init();

    public native Spo2FilterData[] callSpo2App(Spo2RawData[] spo2RawDataList);


}
