// Stand-in for the mobile health kit's sample set (an outside SDK that no registry serves): the
// points of one data type.
package com.huawei.hms.hihealth.data;

import java.util.List;

public class SampleSet {
    private final DataType dataType;
    private final List<SamplePoint> samplePoints;

    public SampleSet(DataType dataType, List<SamplePoint> samplePoints) {
        this.dataType = dataType;
        this.samplePoints = samplePoints;
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }
}
