// Stand-in for the mobile health kit's activity summary (an outside SDK that no registry serves):
// the statistics points of one activity.
package com.huawei.hms.hihealth.data;

import java.util.List;

public class ActivitySummary {
    private final List<SamplePoint> dataSummary;

    public ActivitySummary(List<SamplePoint> dataSummary) {
        this.dataSummary = dataSummary;
    }

    public List<SamplePoint> getDataSummary() {
        return dataSummary;
    }
}
