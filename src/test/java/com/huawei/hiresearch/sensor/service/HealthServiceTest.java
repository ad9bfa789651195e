/*
 * Tests HealthService queries against records put into HiHealthDataStore. Each test first grants
 * permission through AuthService, then stores set or point records around the fixed instant T0 and
 * queries a DataQuery window around it. Responses are checked for their exact class and, through
 * the only helper, for success and exactly one item. The real-time test registers listeners that
 * write into one shared list, so the order and count of entries show what arrived and when
 * stopping took effect.
 */
package com.huawei.hiresearch.sensor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hiresearch.common.model.health.BloodPressureData;
import com.huawei.hiresearch.common.model.health.BloodSugarData;
import com.huawei.hiresearch.common.model.health.BodyCompositionData;
import com.huawei.hiresearch.common.model.health.HeartRateData;
import com.huawei.hiresearch.common.model.health.SleepData;
import com.huawei.hiresearch.common.model.health.Spo2Data;
import com.huawei.hiresearch.common.model.health.realtime.HeartRateRealTimeData;
import com.huawei.hiresearch.common.model.health.realtime.RRIRealTimeData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.HealthDataPermissionConfig;
import com.huawei.hiresearch.sensor.listener.RealTimeDataReadListener;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.model.bean.query.DataQuery;
import com.huawei.hiresearch.sensor.model.response.BloodPressureResp;
import com.huawei.hiresearch.sensor.model.response.BloodSugarDataResp;
import com.huawei.hiresearch.sensor.model.response.BodyCompositionResp;
import com.huawei.hiresearch.sensor.model.response.HeartRateDataResp;
import com.huawei.hiresearch.sensor.model.response.SleepDataResp;
import com.huawei.hiresearch.sensor.model.response.Spo2DataResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Health records and real-time readings, read through the health kit (its stand-in holds what each
 * test puts in).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthServiceTest {
    /**
     * A fixed instant in epoch milliseconds, so every record and query window is built relative to
     * the same moment.
     */
    private static final long T0 = 1700000000000L;

    private Context context;
    private HealthService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        service = new HealthService(context, 60000);
    }

    /**
     * Blocks until the request has produced its first result, so the queries that follow already
     * run with permission.
     */
    private void grant(HealthDataPermissionConfig health) {
        new AuthService(context, 60000).requestAuth(new HiResearchDataPermissionConfig(health)).blockingFirst();
    }

    /**
     * The varargs are read in key and value pairs, and keys are turned into strings: putSet(10002,
     * T0, 2006, 121, 2007, 79) stores {"2006": 121, "2007": 79} over T0 to T0 + 60000. An odd
     * number of varargs makes the last idValues[i + 1] throw.
     */
    private void putSet(int type, long start, Object... idValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < idValues.length; i += 2) {
            map.put(String.valueOf(idValues[i]), idValues[i + 1]);
        }
        HiHealthDataStore.putRecord(context, new HiHealthSetData(type, start, start + 60000, map));
    }

    /**
     * Fails unless the response succeeded with exactly one item, then returns that item through an
     * unchecked cast; T comes from the assignment or from an explicit this.<X>only call.
     */
    private static <T> T only(MessageDataResponse response) {
        assertTrue(response.getSuccess());
        assertEquals(1, ((List) response.getData()).size());
        return (T) ((List) response.getData()).get(0);
    }

    @Test
    public void eachHealthQueryAnswersItsOwnRecords() {
        // One grant for this config covers all six queries below.
        grant(new HealthDataPermissionConfig(1));
        // Each record has its own type and its own value keys, so a query that read the wrong
        // record would miss the value its assertion expects.
        putSet(10002, T0, 2006, 121, 2007, 79, 2018, 66);
        putSet(10001, T0, 2008, 5.4f);
        putSet(10006, T0, 2004, 70.5);
        putSet(10008, T0, 46016, 150, 46017, 48, 46018, 61.5f);
        putSet(44000, T0, 44001, 95);
        putSet(10007, T0, 44101, 30);
        // The window runs from one second before T0 to one second after, so every record starting
        // at T0 falls inside it.
        DataQuery query = new DataQuery(T0 - 1000, T0 + 1000);

        MessageDataResponse pressure = (MessageDataResponse) service.queryBloodPressure(query).blockingFirst();
        // The exact class is compared, not just the MessageDataResponse supertype.
        assertEquals(BloodPressureResp.class, pressure.getClass());
        assertEquals(121, this.<BloodPressureData>only(pressure).getSystolic());
        MessageDataResponse sugar = (MessageDataResponse) service.queryBloodSugar(query).blockingFirst();
        assertEquals(BloodSugarDataResp.class, sugar.getClass());
        assertEquals(5.4f, this.<BloodSugarData>only(sugar).getBeforeBreakfast(), 0.001f);
        MessageDataResponse body = (MessageDataResponse) service.queryBodyComposition(query).blockingFirst();
        assertEquals(BodyCompositionResp.class, body.getClass());
        assertEquals(70.5, this.<BodyCompositionData>only(body).getWeight(), 0.001);
        MessageDataResponse heart = (MessageDataResponse) service.queryHeartRate(query).blockingFirst();
        assertEquals(HeartRateDataResp.class, heart.getClass());
        // No explicit type argument is needed here because the assignment fixes T as
        // HeartRateData.
        HeartRateData heartRate = only(heart);
        assertEquals(150, heartRate.getMaxHeartRate());
        assertEquals(61.5f, heartRate.getRestHeartRate(), 0.001f);
        MessageDataResponse sleep = (MessageDataResponse) service.queryNormalSleepData(query).blockingFirst();
        assertEquals(SleepDataResp.class, sleep.getClass());
        assertEquals(95, this.<SleepData>only(sleep).getDeepSleep());
        // Scientific sleep answers with the same response class as normal sleep; only the value
        // 30, stored under its own record type, tells the two apart.
        MessageDataResponse scientific = (MessageDataResponse) service.queryScientificSleepData(query).blockingFirst();
        assertEquals(SleepDataResp.class, scientific.getClass());
        assertEquals(30, this.<SleepData>only(scientific).getDreamTime());
    }

    @Test
    public void spo2MergesItsFourTypesByPeriod() {
        grant(new HealthDataPermissionConfig().spo2(1));
        // Four point records, one per type, with values 90 + type - 47200: 47201 gives 91, 47202
        // gives 92, 47203 gives 93, 47204 gives 94.
        for (int type = 47201; type <= 47204; type++) {
            HiHealthDataStore.putRecord(context, new HiHealthPointData(type, T0, T0 + 60000, 90 + type - 47200, 1));
        }
        // A zero-length window at T0 still finds records that start at T0; the four share one
        // period and are expected to merge into a single Spo2Data.
        Spo2DataResp response = (Spo2DataResp) service.querySpo2(new DataQuery(T0, T0)).blockingFirst();

        Spo2Data spo2 = only(response);
        // Each stored type fills one field: 91 goes to max, 92 to min, 93 to mean and 94 to last.
        assertEquals(91, spo2.getMaxSpo2());
        assertEquals(92, spo2.getMinSpo2());
        assertEquals(93, spo2.getMeanSpo2());
        assertEquals(94, spo2.getLastSpo2());
    }

    @Test
    public void emptyRangeAndRefusedPermissionAnswerTheirCodes() {
        // Only heart rate is granted here, so the blood-pressure query below must be refused.
        grant(new HealthDataPermissionConfig().heartRate(1));
        putSet(10008, T0, 46016, 150);

        // The stored record spans T0 to T0 + 60000 and overlaps this window, yet the test expects
        // nothing, so only a start time inside the window counts.
        HeartRateDataResp empty = (HeartRateDataResp) service.queryHeartRate(new DataQuery(T0 + 1000, T0 + 2000)).blockingFirst();
        assertTrue(empty.getSuccess());
        // An empty result is still a success with code "0", not an error.
        assertEquals("0", empty.getCode());
        assertTrue(empty.getData().isEmpty());

        BloodPressureResp refused = (BloodPressureResp) service.queryBloodPressure(new DataQuery(T0, T0)).blockingFirst();
        assertFalse(refused.getSuccess());
        // The refusal code is the store's ERR_NOT_AUTHORIZED turned into a string.
        assertEquals(String.valueOf(HiHealthDataStore.ERR_NOT_AUTHORIZED), refused.getCode());
    }

    @Test
    public void realTimeHeartRateAndRriReachTheListenerUntilStopped() {
        grant(new HealthDataPermissionConfig().heartRealTime(1));
        List<Object> seen = new ArrayList<>();
        // Both readers write to the same list, so the order of entries shows the order of arrival.
        service.startRealtimeHeartRate(new Reader<>(seen));
        service.startRealtimeRRI(new Reader<>(seen));
        HiHealthDataStore.putHeartRate(context, "{\"hr_info\":72,\"hrsqi_info\":3,\"time_info\":" + T0 + "}");
        HiHealthDataStore.putRri(context, "{\"rri_time\":" + T0 + ",\"rri_intensity\":2}");
        // Only the heart-rate stop reports back, through Stopper; the RRI stop below takes no
        // listener and adds nothing.
        service.stopRealtimeHeartRate(new Stopper(seen));
        service.stopRealtimeRRI();
        // Sent after both stops; it must not reach any reader, or the list would hold four
        // entries.
        HiHealthDataStore.putHeartRate(context, "{\"hr_info\":99}");

        // The three entries are the heart-rate reading, the RRI reading and the stop confirmation,
        // in that order.
        assertEquals(3, seen.size());
        HeartRateRealTimeData heartRate = (HeartRateRealTimeData) seen.get(0);
        assertEquals(72, heartRate.getHr());
        assertEquals(0, heartRate.getReturnCode());
        assertEquals(2, ((RRIRealTimeData) seen.get(1)).getIntensity());
        assertEquals("stopped", seen.get(2));
    }

    /** Collects the readings, and the errors as text. */
    private static final class Reader<T> implements RealTimeDataReadListener<T> {
        private final List<Object> seen;

        Reader(List<Object> seen) {
            this.seen = seen;
        }

        @Override
        public void onDataChange(T data) {
            seen.add(data);
        }

        @Override
        public void onError(int errorCode, String message) {
            seen.add("error " + errorCode);
        }
    }

    /** Records how a stop ended (SportServiceTest uses it too). */
    static final class Stopper implements RealTimeDataStopListener {
        private final List<Object> seen;

        Stopper(List<Object> seen) {
            this.seen = seen;
        }

        @Override
        public void onSuccess() {
            seen.add("stopped");
        }

        @Override
        public void onError(int errorCode, String message) {
            seen.add("stop error " + errorCode);
        }
    }
}
