package com.huawei.hiresearch.sensorprosdk.service.workout;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutData;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransFileResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Workouts at WorkOutService (behind MotionProvider's licence check): the records of a range, then a
 * record's detail frame by frame.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOutServiceTest {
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
    public void workoutRecordsAndTheirDetailAreRead() throws Exception {
        band.putWorkout(7, T, new int[] {90, 120, 131}, new int[] {140, 150});
        band.putWorkout(8, T - 86400, new int[] {70});
        WorkOutService service = WorkOutService.getInstance();
        service.getSingleMotionReport(T - 60, T + 3600, (code, records) -> {
            answers.add(code);
            answers.add(records);
        });
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(100000, answers.get(0));
        List<?> records = (List<?>) answers.get(1);
        assertEquals(1, records.size());
        WorkOutRecord record = (WorkOutRecord) records.get(0);
        assertEquals(7, record.getWorkout_record_id());

        answers.clear();
        List<Integer> progress = new ArrayList<>();
        service.getMotionMsgDetail(record, new ITransFileResponseCallback<List<WorkoutData>>() {
            @Override
            public void onProgress(int total, int current) {
                progress.add(total);
            }

            @Override
            public void onResponse(int errorCode, List<WorkoutData> data) {
                answers.add(errorCode);
                answers.add(data);
            }
        });
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(100000, answers.get(0));
        List<?> frames = (List<?>) answers.get(1);
        assertEquals(2, frames.size());
        WorkoutData second = (WorkoutData) frames.get(1);
        assertEquals(7, second.getWorkoutId());
        assertEquals(T + 180, second.getTimeStamp());
        assertEquals(150, second.getDetailDataList().get(1).getHr());
        assertEquals(List.of(1, 2), progress);
    }
}
