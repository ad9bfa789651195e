// Stand-in for the mobile health kit's sample point (an outside SDK that no registry serves): field
// values of one data type over a time range.
package com.huawei.hms.hihealth.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SamplePoint {
    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final Map<String, Value> fieldValues;

    public SamplePoint(DataType dataType, long startMillis, long endMillis, Map<String, Value> fieldValues) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.fieldValues = fieldValues;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public Map<String, Value> getFieldValues() {
        return fieldValues;
    }
}
