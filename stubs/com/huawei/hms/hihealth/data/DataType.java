// Stand-in for the mobile health kit's data type (an outside SDK that no registry serves), by name.
package com.huawei.hms.hihealth.data;

public class DataType {
    public static final DataType DT_CONTINUOUS_RUN_POSTURE = new DataType("com.huawei.continuous.run.posture");
    public static final DataType DT_CONTINUOUS_RUN_POSTURE_STATISTICS =
        new DataType("com.huawei.continuous.run.posture.statistics");

    private final String name;

    public DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataType && name.equals(((DataType) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
