package com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager;

import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceCommand;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;

/**
 * Stand-in for the per-device command sender of the HiChain pairing code (which nothing in the build
 * calls): as far as needed to compile it. Commands go out through HWDeviceMgr; a failed or lost
 * authentication ends the link.
 */
public class BTDeviceSendCommandUtil {
    private final String identify;

    public BTDeviceSendCommandUtil(String identify) {
        this.identify = identify;
    }

    public void sendBTDeviceData(BTDeviceCommand command) {
        HWDeviceMgr.getInstance().sendDeviceData(command);
    }

    public void deviceConnectedSuccess(DeviceInfo deviceInfo) {
    }

    public void deviceConnectFail(DeviceInfo deviceInfo, int errorCode) {
        HWDeviceMgr.getInstance().disconnectBTDevice(deviceInfo.getDeviceIdentify());
    }

    public void dealKeyLost(DeviceInfo deviceInfo) {
        HWDeviceMgr.getInstance().disconnectBTDevice(deviceInfo.getDeviceIdentify());
    }
}
