/*
 * Stand-in for the native SpO2 filter of libspo2filterjni.so behind Spo2FilterUtils (no registry
 * serves it): a Robolectric shadow that skips System.loadLibrary and filters each raw record itself.
 * A sample is kept for display when its quality (SQI) is above 0 and its value is a plausible
 * saturation (70 to 100 %); other samples become 0.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Spo2FilterUtils.class, isInAndroidSdk = false)
public class ShadowSpo2FilterUtils {
    private static final int LOWEST = 70;
    private static final int HIGHEST = 100;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected void init() {
        // the filter keeps no state between calls
    }

    @Implementation
    protected Spo2FilterData[] callSpo2App(Spo2RawData[] spo2RawDataList) {
        Spo2FilterData[] filtered = new Spo2FilterData[spo2RawDataList.length];
        for (int i = 0; i < spo2RawDataList.length; i++) {
            Spo2RawData raw = spo2RawDataList[i];
            int length = Math.min(raw.getSpo2DataLen(), raw.getSpo2Data().length);
            int[] view = new int[length];
            int sum = 0;
            int count = 0;
            for (int j = 0; j < length; j++) {
                int value = raw.getSpo2Data()[j];
                if (raw.getSqiData()[j] > 0 && value >= LOWEST && value <= HIGHEST) {
                    view[j] = value;
                    sum += value;
                    count++;
                }
            }
            Spo2FilterData data = new Spo2FilterData();
            data.setSpo2DataLen(length);
            data.setStartTimeStamp(raw.getStartTimeStamp());
            data.setSpo2ViewData(view);
            data.setSpo2ViewAvgData(count == 0 ? 0 : sum / count);
            filtered[i] = data;
        }
        return filtered;
    }
}
