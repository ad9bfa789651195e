/*
 * Adapts Android's legacy BLE scan callback to the SDK's discovery interface, forwarding each
 * scanned device and dropping the signal strength and advertisement bytes.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceDiscoverCallback;

@TargetApi(18)
public class BLEScanCallback implements BluetoothAdapter.LeScanCallback {
    private IBTDeviceDiscoverCallback mDiscoveryCallback = null;

    public BLEScanCallback(IBTDeviceDiscoverCallback callback) {
        this.mDiscoveryCallback = callback;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // With no discovery callback set, scan results are ignored.
        if (this.mDiscoveryCallback != null) {
            this.mDiscoveryCallback.onDeviceDiscovered(device);
        }
    }
}
