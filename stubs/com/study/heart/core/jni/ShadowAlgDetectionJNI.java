/*
 * Stand-in for the native library libAlgDetectionJNI.so (atrial-fibrillation detection in one
 * real-time measurement), which no registry serves: a Robolectric shadow of AlgDetectionJNI that
 * skips System.loadLibrary, keeps the PPG packets it is fed (25 Hz samples), finds the beats in them
 * and reports a plain rhythm result (see ShadowAlgDetectionSecondJNI.rhythm).
 */
package com.study.heart.core.jni;

import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.RRHistoryBean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(value = AlgDetectionJNI.class, isInAndroidSdk = false)
public class ShadowAlgDetectionJNI {
    /** getSqiResult: signal good, go on. */
    private static final byte SQI_NEXT = 1;

    /** getSqiResult: no pulse in the signal yet, wait. */
    private static final byte SQI_WAIT = 2;

    /** getAlgRstFlag after a call that got no data. */
    private static final int FLAG_NO_DATA = 1;

    /** Samples per second of the packets' PPG. */
    static final int SAMPLE_RATE_HZ = 25;

    /**
     * The PPG kept so far, in a holder: this package is instrumented, and a static initializer of
     * the shadow itself would clash with its __staticInitializer__.
     */
    private static final class Kept {
        static final List<Integer> PPG = new ArrayList<>();
    }

    private static int algRstFlag;

    @Resetter
    public static void reset() {
        Kept.PPG.clear();
        algRstFlag = 0;
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static byte getSqiResult(List<AtrialDataInfoClone> packets, byte len, int lenPerPackage) {
        if (packets == null || packets.isEmpty()) {
            algRstFlag = FLAG_NO_DATA;
            return 0;
        }
        algRstFlag = 0;
        return ppgBeats(ppgOf(packets)).size() > 1 ? SQI_NEXT : SQI_WAIT;
    }

    /**
     * Keeps the packets' PPG; 1 when the measurement holds data, else 0.
     */
    @Implementation
    protected static byte setSingleMeasureData(byte modelSwitch, byte measureType, List<AtrialDataInfoClone> packets,
            byte len) {
        if (packets != null) {
            Kept.PPG.addAll(ppgOf(packets));
        }
        algRstFlag = Kept.PPG.isEmpty() ? FLAG_NO_DATA : 0;
        return (byte) (Kept.PPG.isEmpty() ? 0 : 1);
    }

    @Implementation
    protected static int getAlgRstFlag() {
        return algRstFlag;
    }

    /**
     * The rhythm of the beats in the PPG kept so far; the measurement then starts over.
     */
    @Implementation
    protected static HeartRateAlgResultBeanTest getAlgRstTest(RRHistoryBean[] history, int historyLen, byte afFlag,
            byte premFlag) {
        List<Integer> beats = ppgBeats(Kept.PPG);
        Kept.PPG.clear();
        return ShadowAlgDetectionSecondJNI.rhythm(ShadowAlgDetectionSecondJNI.intervals(beats));
    }

    private static List<Integer> ppgOf(List<AtrialDataInfoClone> packets) {
        List<Integer> ppg = new ArrayList<>();
        for (AtrialDataInfoClone packet : packets) {
            if (packet.getPpg_data_list() != null) {
                ppg.addAll(packet.getPpg_data_list());
            }
        }
        return ppg;
    }

    /**
     * Times (ms from the first sample) of the local maxima above the signal's mean.
     */
    private static List<Integer> ppgBeats(List<Integer> ppg) {
        double mean = 0;
        for (int value : ppg) {
            mean += (double) value / ppg.size();
        }
        List<Integer> beats = new ArrayList<>();
        for (int i = 1; i + 1 < ppg.size(); i++) {
            if (ppg.get(i) > mean && ppg.get(i) > ppg.get(i - 1) && ppg.get(i) >= ppg.get(i + 1)) {
                beats.add(i * 1000 / SAMPLE_RATE_HZ);
            }
        }
        return beats;
    }
}
