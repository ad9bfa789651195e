// Stand-in for the mobile health kit's activity record (an outside SDK that no registry serves): one
// workout with its time range, its summary (or none) and its sample sets.
package com.huawei.hms.hihealth.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityRecord {
    private final long startMillis;
    private final long endMillis;
    private final ActivitySummary activitySummary;
    private final List<SampleSet> sampleSets;

    public ActivityRecord(long startMillis, long endMillis, ActivitySummary activitySummary, List<SampleSet> sampleSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.activitySummary = activitySummary;
        this.sampleSets = sampleSets;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public ActivitySummary getActivitySummary() {
        return activitySummary;
    }

    public List<SampleSet> getSampleSets() {
        return sampleSets;
    }
}
