// Stand-in for the phone health kit's record (an outside SDK that no registry serves): a data type,
// its time range in milliseconds and the device it came from.
package com.huawei.hihealthkit.data;

import com.huawei.hihealth.device.HiHealthDeviceInfo;

public class HiHealthData {
    private final int type;
    private final long startTime;
    private final long endTime;
    private HiHealthDeviceInfo sourceDevice;

    public HiHealthData(int type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public HiHealthDeviceInfo getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(HiHealthDeviceInfo sourceDevice) {
        this.sourceDevice = sourceDevice;
    }
}
