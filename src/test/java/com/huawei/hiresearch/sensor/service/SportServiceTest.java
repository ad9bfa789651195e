package com.huawei.hiresearch.sensor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hiresearch.common.model.sport.SingleSportData;
import com.huawei.hiresearch.common.model.sport.SportSumData;
import com.huawei.hiresearch.common.model.sport.realtime.SportRealtimeData;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.SportDataPermissionConfig;
import com.huawei.hiresearch.sensor.listener.RealTimeSportDataReadListener;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureDetailData;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureStatisticData;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.model.response.RunPostureDataResp;
import com.huawei.hiresearch.sensor.model.response.RunPostureDetailsDataResp;
import com.huawei.hiresearch.sensor.model.response.SingleSportDataResp;
import com.huawei.hiresearch.sensor.model.response.SportSumDataResp;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.ActivitySummary;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sport records, sums, run posture and real-time sport, read through the health kits (their
 * stand-ins hold what each test puts in).
 */
@RunWith(RobolectricTestRunner.class)
public class SportServiceTest {
    private static final long T0 = 1700000000000L;

    private Context context;
    private SportService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        service = new SportService(context, 60000);
        new AuthService(context, 60000).requestAuth(new HiResearchDataPermissionConfig(new SportDataPermissionConfig(1)))
            .blockingFirst();
    }

    private void putWorkout(int type, int distance) {
        Map<String, Object> map = new HashMap<>();
        map.put("total_distance", distance);
        map.put("average_speed", "2.5");
        HiHealthDataStore.putRecord(context, new HiHealthSetData(type, T0, T0 + 1800000, map));
    }

    @Test
    public void singleSportQueriesAnswerTheirOwnKind() {
        putWorkout(30007, 20000);
        putWorkout(30006, 5000);
        putWorkout(30005, 1000);
        DataQuery query = new DataQuery(T0, T0 + 1000);

        SingleSportData ride = ((SingleSportDataResp) service.querySingleSportRide(query).blockingFirst()).getData().get(0);
        assertEquals(30007, ride.getType());
        assertEquals(20000, ride.getDistance());
        SingleSportDataResp run = (SingleSportDataResp) service.querySingleSportRun(query).blockingFirst();
        assertEquals(1, run.getData().size());
        assertEquals(30006, run.getData().get(0).getType());
        assertEquals(5000, run.getData().get(0).getDistance());
        assertEquals(2.5, run.getData().get(0).getAvgSpeed(), 0.001);
        SingleSportData walk = ((SingleSportDataResp) service.querySingleSportWalk(query).blockingFirst()).getData().get(0);
        assertEquals(30005, walk.getType());
        assertEquals(1000, walk.getDistance());
    }

    @Test
    public void sportSumMergesStepsDistanceCaloriesAndIntensityOfADay() {
        int[] types = {40002, 40004, 40003, 47101};
        for (int i = 0; i < types.length; i++) {
            HiHealthDataStore.putRecord(context, new HiHealthPointData(types[i], T0, T0 + 86399000, 100 * (i + 1), 0));
        }
        SportSumDataResp response = (SportSumDataResp) service.querySportSum(new DataQuery(T0, T0)).blockingFirst();

        assertTrue(response.getSuccess());
        SportSumData sum = response.getData().get(0);
        assertEquals(100, sum.getSteps());
        assertEquals(200, sum.getDistance());
        assertEquals(300, sum.getCalories());
        assertEquals(400, sum.getIntensity());
    }

    private void putRun() {
        Map<String, Value> detail = new HashMap<>();
        detail.put("ground_contact_time(i)", new Value(240));
        detail.put("swing_angle(i)", new Value(null));
        SamplePoint point = new SamplePoint(DataType.DT_CONTINUOUS_RUN_POSTURE, T0, T0 + 5000, detail);
        Map<String, Value> statistics = new HashMap<>();
        for (String key : new String[]{"avg_ground_contact_time(i)", "avg_eversion_excursion(i)", "avg_gc_time_balance(f)",
            "avg_ground_hang_time_rate(f)", "avg_ground_impact_acceleration(i)", "avg_impact_peak(f)", "avg_swing_angle(i)",
            "avg_vertical_impact_rate(f)", "whole_foot_strike_pattern(i)", "hind_foot_strike_pattern(i)",
            "fore_foot_strike_pattern(i)", "avg_hang_time(i)", "avg_vertical_oscillation(f)", "avg_vertical_ratio(f)"}) {
            statistics.put(key, new Value(null));
        }
        statistics.put("avg_ground_contact_time(i)", new Value(250));
        SamplePoint summary = new SamplePoint(DataType.DT_CONTINUOUS_RUN_POSTURE_STATISTICS, T0, T0 + 60000, statistics);
        HuaweiHiHealth.getActivityRecordsController(context).putActivityRecord(new ActivityRecord(T0, T0 + 60000,
            new ActivitySummary(Collections.singletonList(summary)),
            Collections.singletonList(new SampleSet(DataType.DT_CONTINUOUS_RUN_POSTURE, Collections.singletonList(point)))));
    }

    @Test
    public void runPostureStatisticsAndDetailsComeFromTheRecordedRuns() {
        putRun();
        RunPostureDataResp stats = (RunPostureDataResp) service.querySingleSportRunPosture(T0, T0 + 1000).blockingFirst();
        assertTrue(stats.getSuccess());
        RunPostureStatisticData statistic = stats.getData().get(0);
        assertEquals("250", statistic.getAvgGroundContactTime());
        assertEquals("0", statistic.getAvgSwingAngle());
        RunPostureDetailsDataResp details =
            (RunPostureDetailsDataResp) service.querySingleSportRunPostureDetail(T0, T0 + 1000).blockingFirst();
        RunPostureDetailData row = details.getData().get(0);
        assertEquals(T0, row.getStartTimeStamp());
        assertEquals("240", row.getGroundContactTime());
        assertEquals("-1", row.getSwingAngle());
        assertEquals("-1", row.getHangTime());

        RunPostureDataResp failed = (RunPostureDataResp) service.querySingleSportRunPosture(T0, T0 - 1).blockingFirst();
        assertEquals("50022", failed.getCode());
        assertEquals("Invalid timestamp", failed.getMessage());
    }

    @Test
    public void runPostureStatisticsSurviveALaterRunWithoutSummary() {
        putRun();
        HuaweiHiHealth.getActivityRecordsController(context).putActivityRecord(
            new ActivityRecord(T0 + 500, T0 + 60000, null, Collections.emptyList()));

        RunPostureDataResp stats = (RunPostureDataResp) service.querySingleSportRunPosture(T0, T0 + 1000).blockingFirst();
        assertTrue(stats.getSuccess());
        assertEquals(1, stats.getData().size());
    }

    @Test
    public void eachRunPostureQueryAnswersItsOwnRecordsAlone() {
        putRun();
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((RunPostureDataResp) service.querySingleSportRunPosture(T0, T0 + 1000).blockingFirst())
                .getData().size());
            assertEquals(1, ((RunPostureDetailsDataResp) service.querySingleSportRunPostureDetail(T0, T0 + 1000)
                .blockingFirst()).getData().size());
        }
    }

    @Test
    public void realTimeSportReportsValuesAndStateChangesUntilStopped() {
        List<Object> seen = new ArrayList<>();
        service.startRealtimeSport(new SportReader(seen));
        Bundle values = new Bundle();
        values.putInt("heartRate", 130);
        values.putInt("stepRate", 170);
        values.putInt("totalCreep", 12);
        values.putInt("sportState", 2);
        HiHealthDataStore.putSportData(context, 2, values);
        HiHealthDataStore.putSportData(context, 1, null);
        service.stopRealtimeSport(new HealthServiceTest.Stopper(seen));
        HiHealthDataStore.putSportData(context, 3, null);

        SportRealtimeData running = (SportRealtimeData) seen.get(0);
        assertEquals(130, running.getHeartRate());
        assertEquals(170, running.getStepRate());
        assertEquals(12, running.getTotalCreep());
        assertEquals("paused", seen.get(2));
        assertEquals("stopped", seen.get(seen.size() - 1));
        assertEquals(4, seen.size());
    }

    @Test
    public void startingASportAgainStopsTheRunningOneFirst() {
        List<Object> seen = new ArrayList<>();
        service.startSport(258, new SportReader(seen));
        service.startSport(264, new SportReader(seen));
        HiHealthDataStore.putSportData(context, 2, null);
        service.stopSport(new HealthServiceTest.Stopper(seen));

        assertEquals(2, seen.size());
        assertTrue(seen.get(0) instanceof SportRealtimeData);
        assertEquals("stopped", seen.get(1));
    }

    private static final class SportReader implements RealTimeSportDataReadListener<SportRealtimeData> {
        private final List<Object> seen;

        SportReader(List<Object> seen) {
            this.seen = seen;
        }

        @Override
        public void onRunning(SportRealtimeData data) {
            seen.add(data);
        }

        @Override
        public void onPause() {
            seen.add("paused");
        }

        @Override
        public void onStop() {
            seen.add("stopped by the kit");
        }

        @Override
        public void onContinue() {
            seen.add("continued");
        }

        @Override
        public void onError(int errorCode, String message) {
            seen.add("error " + errorCode);
        }
    }
}
