package com.huawei.hiresearch.sensorprosdk.devicemgr.btsdkapi;

import android.bluetooth.BluetoothDevice;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.BTDeviceSendCommandUtil;

/**
 * Stand-in for the link layer's device API of the HiChain pairing code (which nothing in the build
 * calls): as far as needed to compile it; a device's command sender goes through HWDeviceMgr.
 */
public class BTSDKApi {
    private static final BTSDKApi INSTANCE = new BTSDKApi();

    public static BTSDKApi getBTSDKAPiInstance() {
        return INSTANCE;
    }

    public BTDeviceSendCommandUtil getBTDeviceInstance(int btType, BluetoothDevice device) {
        return new BTDeviceSendCommandUtil(device == null ? "" : device.getAddress());
    }
}
