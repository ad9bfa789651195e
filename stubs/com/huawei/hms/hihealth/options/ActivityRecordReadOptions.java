// Stand-in for the mobile health kit's activity record read options (an outside SDK that no registry
// serves): a time range and the data types whose sample sets to read.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityRecordReadOptions {
    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;

    private ActivityRecordReadOptions(Builder builder) {
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
        this.dataTypes = builder.dataTypes;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static class Builder {
        private long startMillis = -1;
        private long endMillis = -1;
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            this.startMillis = unit.toMillis(startTime);
            this.endMillis = unit.toMillis(endTime);
            return this;
        }

        /** The stand-in holds the records of every app alike. */
        public Builder readActivityRecordsFromAllApps() {
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public ActivityRecordReadOptions build() {
            return new ActivityRecordReadOptions(this);
        }
    }
}
