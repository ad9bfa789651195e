/*
 * Wraps two native calls in a lazily created singleton and loads the whitebox library on class
 * initialization; read takes two lengths and returns a byte array.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class WhiteBoxUtils {

    private static WhiteBoxUtils instance;

    public static WhiteBoxUtils getInstance() {
        if (instance == null) {
            instance = new WhiteBoxUtils();
        }
        return instance;
    }
    static {
        System.loadLibrary("whitebox");
    }

    private WhiteBoxUtils() {
    }

    public native void init();

    public native byte[] read(int ecgLength,int walkStepLength );


}
