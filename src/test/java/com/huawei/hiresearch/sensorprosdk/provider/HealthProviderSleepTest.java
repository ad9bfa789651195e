package com.huawei.hiresearch.sensorprosdk.provider;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.SensorProManager;
import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.ParseSleepDataHelper;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.UserProfile;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgStatisticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Sleep detail: the band's sleep-state and sleep-data bins go through the sleep algorithm.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthProviderSleepTest {
    private static final int NIGHT = 1700000000;

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    private void getSleepDetails(int start, int end) {
        UserProfile profile = new UserProfile();
        profile.setAge(40);
        profile.setGender(1);
        SensorProManager.getInstance().getHealthProvider().getSleepDetails(profile, start, end,
                new SensorProSleepDetailCallback<SleepAlgDetailData>() {
                    @Override
                    public void onResponse(int error, SleepAlgDetailData message) {
                        answers.add(error);
                        answers.add(message);
                    }

                    @Override
                    public void onProgress(int currentProgress, int totalProgress) {
                    }
                });
    }

    @Test
    public void sleepDetailOfTheNightIsComputed() throws Exception {
        // Periods: 20 min awake, 60 light, 30 deep, 40 light.
        ByteBuffer state = ByteBuffer.allocate(4 * 8);
        int start = NIGHT;
        int[][] periods = {{20, 4}, {60, 1}, {30, 3}, {40, 1}};
        for (int[] period : periods) {
            state.putInt(start).putShort((short) period[0]).put((byte) period[1]).put((byte) 0);
            start += period[0] * 60;
        }
        band.putCommonFile(14, NIGHT, state.array());
        band.putCommonFile(15, NIGHT, new byte[] {1, 2, 3});
        WearableTestSupport.connect(band);

        getSleepDetails(NIGHT - 600, NIGHT + 36000);
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        SleepAlgDetailData detail = (SleepAlgDetailData) answers.get(1);
        SleepAlgStatisticData night = detail.getSleepAlgStatisticDataArray().get(0);
        assertEquals((NIGHT + 20 * 60) * 1000L, night.getFallAsleepTime());
        assertEquals(1, night.getDeepSleepPartCnt());
        assertEquals(86, night.getSleepEfficiency());
        assertEquals(4, detail.getSleepAlgSampleDataArray().size());
    }

    @Test
    public void nightWithoutDataAndBadRangeAnswerTheirCodes() throws Exception {
        WearableTestSupport.connect(band);
        getSleepDetails(NIGHT, NIGHT - 1);
        getSleepDetails(NIGHT, NIGHT + 3600);
        WearableTestSupport.runUntil(() -> answers.size() == 4);
        assertEquals(120003, answers.get(0));
        assertEquals(2012, answers.get(2));
    }

    @Test
    public void sleepResultSummaryKeepsEfficiencyApartFromLatency() {
        byte[] summary = "{\"validData\":1,\"sleepScore\":80,\"deepPart\":2,\"snoreFreq\":0,\"sleepEfficiency\":91}"
                .getBytes(StandardCharsets.UTF_8);
        // file header, then one sequence: head (times, summary flag and text format, lengths), summary
        ByteBuffer file = ByteBuffer.allocate(64 + summary.length);
        file.position(32);
        file.putInt(NIGHT).putInt(NIGHT + 3600).put((byte) 1).put((byte) 1).putShort((short) summary.length).putInt(0);
        file.position(64);
        file.put(summary);

        SleepAlgStatisticData night = ParseSleepDataHelper.parse(file.array()).getSleepAlgStatisticDataArray().get(0);

        assertEquals(List.of(91, 0), List.of(night.getSleepEfficiency(), night.getSleepLatency()));
    }
}
