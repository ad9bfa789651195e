// Stand-in for the mobile health kit's activity record API (an outside SDK that no registry serves).
// It answers from the workouts a test or a run put in (putActivityRecord stands for the phone's
// health app): the records that start within the time range, with their sample sets of the types
// asked for. A range that ends before it starts fails with INVALID_TIMESTAMP. The records live with
// the application, so each run (and each Robolectric test) starts with none.
package com.huawei.hms.hihealth;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ActivityRecordReadOptions;
import com.huawei.hms.hihealth.result.ActivityRecordReply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class ActivityRecordsController {
    private static final Map<Context, ActivityRecordsController> CONTROLLERS = new WeakHashMap<>();

    private final List<ActivityRecord> records = new ArrayList<>();

    static ActivityRecordsController of(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        synchronized (CONTROLLERS) {
            ActivityRecordsController controller = CONTROLLERS.get(app);
            if (controller == null) {
                controller = new ActivityRecordsController();
                CONTROLLERS.put(app, controller);
            }
            return controller;
        }
    }

    public synchronized Task<ActivityRecordReply> getActivityRecord(ActivityRecordReadOptions options) {
        long start = options.getStartTime(TimeUnit.MILLISECONDS);
        long end = options.getEndTime(TimeUnit.MILLISECONDS);
        if (start < 0 || end < start) {
            return new Task<>(null, new IllegalArgumentException(String.valueOf(HiHealthStatusCodes.INVALID_TIMESTAMP)));
        }
        List<ActivityRecord> found = new ArrayList<>();
        Map<ActivityRecord, List<SampleSet>> sets = new HashMap<>();
        for (ActivityRecord record : records) {
            long recordStart = record.getStartTime(TimeUnit.MILLISECONDS);
            if (recordStart < start || recordStart > end) {
                continue;
            }
            found.add(record);
            List<SampleSet> asked = new ArrayList<>();
            if (record.getSampleSets() != null) {
                for (SampleSet set : record.getSampleSets()) {
                    if (options.getDataTypes().contains(set.getDataType())) {
                        asked.add(set);
                    }
                }
            }
            sets.put(record, asked);
        }
        return new Task<>(new ActivityRecordReply(found, sets), null);
    }

    /** Stand-in input: a workout the phone's health app recorded. */
    public synchronized void putActivityRecord(ActivityRecord record) {
        records.add(record);
    }
}
