/*
 * Stand-in for the native library libspo2filterjni.so behind HrvUtils.calcHrv (no registry serves
 * it): a Robolectric shadow that skips System.loadLibrary and fills the time-domain HRV slots
 * (valid count, mean heart rate, SDNN, pNN50, RMSSD, CVSD) from the RR intervals it is given.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = HrvUtils.class, isInAndroidSdk = false)
public class ShadowHrvUtils {
    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    /**
     * RR intervals in ms (ibiList); those with a quality of 0 in odiList are left out. Answers 0,
     * or 1 when fewer than two intervals are usable.
     */
    @Implementation
    protected static int calcHrv(int[] ibiList, int[] odiList, long rawFeatureStartTime, int durationSeconds,
            float[] hrvResult) {
        int n = 0;
        double sum = 0;
        for (int i = 0; i < ibiList.length; i++) {
            if (odiList[i] != 0 && ibiList[i] > 0) {
                n++;
                sum += ibiList[i];
            }
        }
        if (n < 2) {
            return 1;
        }
        double mean = sum / n;
        double squares = 0;
        double successive = 0;
        int over50 = 0;
        int last = -1;
        for (int i = 0; i < ibiList.length; i++) {
            if (odiList[i] == 0 || ibiList[i] <= 0) {
                continue;
            }
            squares += (ibiList[i] - mean) * (ibiList[i] - mean);
            if (last > 0) {
                int diff = ibiList[i] - last;
                successive += (double) diff * diff;
                over50 += Math.abs(diff) > 50 ? 1 : 0;
            }
            last = ibiList[i];
        }
        float rmssd = (float) Math.sqrt(successive / (n - 1));
        hrvResult[0] = n;
        hrvResult[1] = (float) (60000.0 / mean);
        hrvResult[3] = (float) Math.sqrt(squares / (n - 1));
        hrvResult[4] = 100f * over50 / (n - 1);
        hrvResult[5] = rmssd;
        hrvResult[24] = (float) (rmssd / mean);
        return 0;
    }
}
