package com.huawei.hiresearch.sensorprosdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.study.heart.model.bean.PeriodAlgRstBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Periodic AF detection over stored RRI and PPG history, through the algorithm's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleAtrialDataHelperTest {
    private final List<PeriodAlgRstBean> results = new ArrayList<>();

    @Test
    public void reportsRhythmPerSamplePoint() {
        // beat times (ms) 800 ms apart (75 bpm), then beats at uneven gaps
        RRISamplePointClone regular = rri(Arrays.asList(400, 1200, 2000, 2800, 3600, 4400, 0, 0));
        RRISamplePointClone irregular = rri(Arrays.asList(400, 880, 2000, 2440, 3800, 4160, 0, 0));
        AtrialHistoryInfoClone history = new AtrialHistoryInfoClone(Arrays.asList(regular, irregular),
                Arrays.asList(new PPGSamplePointClone(1000L, null), new PPGSamplePointClone(2000L, null)));

        CycleAtrialDataHelper.getInstance().handleAtrialData(history, null, results::add);

        PeriodAlgRstBean result = results.get(0);
        assertEquals(CycleAtrialDataHelper.RESULT_SINUS_RHYTHM, result.getRriRstBeans()[0].getRriTypeRst());
        assertEquals(CycleAtrialDataHelper.RESULT_SUSPECTED_ATRIAL_FIBRILLATION, result.getRriRstBeans()[1].getRriTypeRst());
        assertEquals(2000L, result.getPpgRstBeans()[1].getTimeStamp());
        assertEquals(75f, result.getPpgRstBeans()[0].getHeartRateAlgResultBeanTest().getArray_hr_data()[2], 0.01f);
    }

    @Test
    public void answersNullWithoutPpgHistory() {
        AtrialHistoryInfoClone history = new AtrialHistoryInfoClone(
                Collections.singletonList(rri(Arrays.asList(10, 30, 50))), new ArrayList<>());
        CycleAtrialDataHelper.getInstance().handleAtrialData(history, null, results::add);
        assertNull(results.get(0));
    }

    private static RRISamplePointClone rri(List<Integer> valleys) {
        RRISamplePointClone point = new RRISamplePointClone();
        point.setValleyDataIdxes(valleys);
        return point;
    }
}
