// Stand-in for the phone health kit's point record (an outside SDK that no registry serves): one
// value with its unit.
package com.huawei.hihealthkit.data;

public class HiHealthPointData extends HiHealthData {
    private final int value;
    private final int pointUnit;

    public HiHealthPointData(int type, long startTime, long endTime, int value, int pointUnit) {
        super(type, startTime, endTime);
        this.value = value;
        this.pointUnit = pointUnit;
    }

    public int getValue() {
        return value;
    }

    public int getPointUnit() {
        return pointUnit;
    }
}
