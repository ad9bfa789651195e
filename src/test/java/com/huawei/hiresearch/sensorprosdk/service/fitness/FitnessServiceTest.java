package com.huawei.hiresearch.sensorprosdk.service.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessDetailData;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.SamplePoint;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.StatusPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Motion and step detail at FitnessService (behind MotionProvider's licence check).
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessServiceTest {
    private static final int T = 1700000000;

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        WearableTestSupport.connect(band);
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    @Test
    public void stepDetailOfTheRangeIsRead() throws Exception {
        band.putMotionSamples(T, 10, 0, 35);
        band.putMotionSamples(T - 86400, 99);
        band.putMotionStatus(2, T, 3);
        FitnessService.getInstance().syncFitnessDetailData(T - 60, T + 3600, null, (code, data) -> {
            answers.add(code);
            answers.add(data);
        });
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(100000, answers.get(0));
        FitnessDetailData detail = (FitnessDetailData) answers.get(1);
        List<SamplePoint> samples = detail.getSampleList();
        assertEquals(3, samples.size());
        assertEquals(T + 120, samples.get(2).getTimeStamp());
        assertEquals(35, samples.get(2).getValue());
        List<StatusPoint> statuses = detail.getStatusList();
        assertEquals(3, statuses.size());
        assertEquals(2, statuses.get(0).getType());
    }

    @Test
    public void tooShortRangeAnswersItsCode() throws Exception {
        FitnessService.getInstance().syncFitnessDetailData(T, T + 30, null, (code, data) -> answers.add(code));
        WearableTestSupport.runUntil(() -> answers.size() == 1);
        assertEquals(300008, answers.get(0));
    }

    @Test
    public void unansweredSyncTimesOutAndDoesNotBlockTheNext() throws Exception {
        band.on(7, 10, (s, c, tlvs, body) -> null);
        FitnessService.getInstance().syncFitnessDetailData(T - 60, T + 3600, null, (code, data) -> answers.add(code));
        WearableTestSupport.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        WearableTestSupport.runUntil(() -> answers.size() == 1);
        FitnessService.getInstance().syncFitnessDetailData(T, T + 30, null, (code, data) -> answers.add(code));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(300001, answers.get(0));
        assertEquals(300008, answers.get(1));
    }
}
