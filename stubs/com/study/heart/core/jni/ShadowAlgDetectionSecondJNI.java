/*
 * Stand-in for the native library libAlgDetectionSecondJNI.so (periodic atrial-fibrillation
 * detection), which no registry serves: a Robolectric shadow of AlgDetectionSecondJNI that skips
 * System.loadLibrary and works out a plain rhythm result from the beat times (ms) it is given.
 */
package com.study.heart.core.jni;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.PeriodAlgRstBean;
import com.study.heart.model.bean.PeriodPpgRstBean;
import com.study.heart.model.bean.PeriodRriRstBean;
import com.study.heart.model.bean.PointClone;
import com.study.heart.model.bean.RRHistoryBean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(value = AlgDetectionSecondJNI.class, isInAndroidSdk = false)
public class ShadowAlgDetectionSecondJNI {
    /** Mean successive interval change, relative to the mean interval, above which the rhythm counts as irregular. */
    static final double IRREGULARITY_LIMIT = 0.1;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    /**
     * One RR and one PPG result per sample point that has both, from the point's valley times (ms);
     * flag 1 when there is any.
     */
    @Implementation
    protected static PeriodAlgRstBean getPeriodAlgRst(AtrialHistoryInfoClone info, int startTime, int endTime,
            byte evaluationFlag, RRHistoryBean[] history, int historyLen, byte spVADetect, byte spSVDetect) {
        int count = Math.min(info.getRriList().size(), info.getPpgList().size());
        PeriodRriRstBean[] rriRst = new PeriodRriRstBean[count];
        PeriodPpgRstBean[] ppgRst = new PeriodPpgRstBean[count];
        for (int i = 0; i < count; i++) {
            RRISamplePointClone rri = info.getRriList().get(i);
            PPGSamplePointClone ppg = info.getPpgList().get(i);
            HeartRateAlgResultBeanTest result = rhythm(intervals(rri.getValleyDataIdxes()));
            rriRst[i] = new PeriodRriRstBean(result.getAfFlag());
            ppgRst[i] = new PeriodPpgRstBean(ppg.getTimeStamp(), (byte) 1, result);
        }
        return new PeriodAlgRstBean(rriRst, ppgRst, (byte) (count > 0 ? 1 : 0));
    }

    /**
     * Beat intervals (ms) between successive rising beat times (ms); zero padding and the restart
     * of the times at each 4 s frame are skipped.
     */
    static List<Integer> intervals(List<Integer> beatIndexes) {
        List<Integer> intervals = new ArrayList<>();
        if (beatIndexes == null) {
            return intervals;
        }
        int last = 0;
        for (int index : beatIndexes) {
            if (index > 0 && last > 0 && index > last) {
                intervals.add(index - last);
            }
            last = index;
        }
        return intervals;
    }

    /**
     * Heart rate per beat of the intervals (ms), its maximum, minimum and mean, and the rhythm:
     * irregular (1) when the mean successive change of the intervals exceeds IRREGULARITY_LIMIT of
     * their mean.
     */
    static HeartRateAlgResultBeanTest rhythm(List<Integer> intervals) {
        int n = intervals.size();
        float[] hr = new float[n];
        int[] hrIdx = new int[n];
        double[] rrMs = new double[n];
        float max = 0;
        float min = n > 0 ? Float.MAX_VALUE : 0;
        float sum = 0;
        double change = 0;
        for (int i = 0; i < n; i++) {
            rrMs[i] = intervals.get(i);
            hr[i] = (float) (60000.0 / rrMs[i]);
            hrIdx[i] = i;
            max = Math.max(max, hr[i]);
            min = Math.min(min, hr[i]);
            sum += hr[i];
            if (i > 0) {
                change += Math.abs(rrMs[i] - rrMs[i - 1]);
            }
        }
        double meanRr = 0;
        for (double rr : rrMs) {
            meanRr += rr / n;
        }
        float irregularity = n > 2 ? (float) (change / (n - 1) / meanRr) : 0;
        byte af = (byte) (irregularity > IRREGULARITY_LIMIT ? 1 : 0);
        byte[] types = new byte[n];
        Arrays.fill(types, af);
        float[] hrData = {max, min, n > 0 ? sum / n : 0};
        return new HeartRateAlgResultBeanTest(hrData, af, irregularity, null, (short) 0, hr, hrIdx, types, n,
                rrMs, rrMs, null, null, (byte) (n > 0 ? 1 : 0), new PointClone[0], 0, af, (byte) 0, (byte) 0, 0f);
    }
}
