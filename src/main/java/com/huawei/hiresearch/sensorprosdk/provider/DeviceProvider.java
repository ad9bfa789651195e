/*
 * Wraps the device manager singleton to provide device discovery, connection, reconnection,
 * removal and state monitoring. Most entry points first run authorization checks, and connects
 * also check OTA state. Failures are reported through the caller's callback instead of being
 * thrown. Clearing the custom UDID runs in steps: a persisted flag and a process-wide volatile
 * field block overlapping clears, and the chosen device is connected if it is not the current one.
 * A clear command is then sent, and the connected device is removed before the flag is released.
 * Log export, time setting and battery reads turn the lower layer's success code 100000 into 0 for
 * callers.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.SensorProCommonManager;
import com.huawei.hiresearch.sensorprosdk.common.utils.SdkStateMonitor;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.service.DeviceService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.custom.CustomUniteService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.service.transfer.TransFileService;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DeviceProvider implements DeviceService {
    private static final String TAG = "DeviceProvider";
    /**
     * A device type equal to this value makes scanDevice search for every supported device name
     * instead of one type's filter names.
     */
    private static final int DEVICE_ALL_TYPE = 0;
    private DeviceManagerService mDeviceManager = null;
    /**
     * Mirrors the persisted clear flag for this process only. A new process starts with false,
     * which is how getClearFlag tells a leftover persisted true apart from a clear that is running
     * now.
     */
    private static volatile boolean isClearRunning = false;

    public DeviceProvider() {
        mDeviceManager = DeviceManagerService.getInstance();
    }

    @Override
    public void scanDevice(final int deviceType, final SensorProDeviceDiscoverCallback callback) {
        // A failed authorization check is answered through the callback with 120002, and no
        // discovery is started.
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onFailure(120002);
            return;
        }

        if (deviceType == DEVICE_ALL_TYPE) {
            scanDevices(SensorProCommonManager.getInstance().getSupportDeviceNames(SensorApplication.getContext()), callback);
        } else {
            SupportVersion version =
                SensorProCommonManager.getInstance().getSupportType(SensorApplication.getContext(), deviceType);
            // A known type narrows discovery to its filter names. An unknown type, for which
            // getSupportType returns null, is answered with 120009 without scanning.
            if (version != null) {
                scanDevices(Arrays.asList(version.getFilterNames()), callback);
            } else {
                callback.onFailure(120009);
            }
        }
    }

    @Override
    public void scanDevices(List<String> deviceNameList, final SensorProDeviceDiscoverCallback callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onFailure(120002);
            return;
        }

        mDeviceManager.discoverDevice(deviceNameList, callback);
    }

    @Override
    public void cancelBTDeviceDiscovery() {
        mDeviceManager.cancelBTDeviceDiscovery();
    }

    @Override
    public void connectBTDevice(BluetoothDevice device, SensorProCallback<String> callback) {
        // Both status checks report the same 120002, so the caller cannot tell which one failed. A
        // connect attempted while OTA is active is refused with 120009.
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
        } else if (!AuthValidUtils.isJoinHiResearchStatus()) {
            callback.onResponse(120002, null);
        } else {
            if (SdkStateMonitor.getInstance().isOta()) {
                callback.onResponse(120009, null);
            } else {
                mDeviceManager.connectSelectedDevice(device, callback);
            }
        }
    }

    @Override
    public void directConnectDevice(SensorProDeviceInfo deviceInfo, SensorProCallback<String> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
        } else if (!AuthValidUtils.isJoinHiResearchStatus()) {
            callback.onResponse(120002, null);
        } else {
            // Unlike connectBTDevice, this path does not look at the OTA state before delegating.
            mDeviceManager.directConnectDevice(deviceInfo, callback);
        }
    }

    public void disConnect(SensorProDeviceInfo deviceInfo) {
        mDeviceManager.disConnect(deviceInfo);
    }

    public void disConnectCurrent() {
        mDeviceManager.disConnect();
    }

    /**
     * Reconnection is skipped without any callback when authorization fails or OTA is active.
     */
    public void startReConnectThread(SensorProDeviceInfo deviceInfo, int status) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            return;
        }
        if (SdkStateMonitor.getInstance().isOta()) {
            return;
        }
        mDeviceManager.startReConnectThread(deviceInfo, status);
    }

    @Override
    public void removeBTDevice(SensorProDeviceInfo deviceInfo, SensorProCallback<String> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        mDeviceManager.removeConnectedDevice(deviceInfo, callback);
    }

    public void registerStateMonitor(SensorProDeviceStateCallback callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        // Uses the fixed key "Default", which is the key to pass to removeStateMonitor to
        // unregister this callback.
        mDeviceManager.registerStateMonitor("Default", callback);
    }

    @Override
    public void registerStateMonitor(String key, SensorProDeviceStateCallback callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        mDeviceManager.registerStateMonitor(key, callback);
    }

    @Override
    public void removeStateMonitor(String key) {
        mDeviceManager.removeStateMonitor(key);
    }

    public void clearCustomUdid(BluetoothDevice device, SensorProCallback<String> callback) {
        // A clear that is already in progress is answered with 130001 and nothing else happens.
        // Reading the flag may first reset a leftover value.
        if (getClearFlag()) {
            callback.onResponse(130001, null);
            return;
        }
        // The flag is set before any asynchronous work, so a second call arriving in the meantime
        // is turned away. It is released in sendClearCommand's callback or after a failed connect
        // in handleClearUdidResult.
        setClearFlag(true);
        DeviceInfo cmpDeviceInfo = mDeviceManager.getConnectDeviceInfo();
        LogUtils.info(TAG, "当前没设备或选择了未配对的设备： " +
                ((cmpDeviceInfo == null) || !cmpDeviceInfo.getDeviceName().equalsIgnoreCase(device.getAddress())));
        // If nothing is connected, or the connected device's identifier differs from the chosen
        // device's address (compared ignoring case), the device is connected first and the clear
        // is sent from the connect callback. Otherwise discovery is cancelled and the command is
        // sent at once.
        if (cmpDeviceInfo == null || !cmpDeviceInfo.getDeviceIdentify().equalsIgnoreCase(device.getAddress())) {
            mDeviceManager.connectSelectedDevice(device,
                    (errCode, result) -> handleClearUdidResult(callback, errCode, result));
        } else {
            cancelBTDeviceDiscovery();
            sendClearCommand(callback);
        }
    }

    private void sendClearCommand(SensorProCallback<String> callback) {
        CustomUniteService.getInstance().sendClearCommand((errCode, resultList) -> {
            DeviceInfo connectDeviceInfo = mDeviceManager.getConnectDeviceInfo();
            LogUtils.info(TAG, " errCode: " + errCode);

            SensorProDeviceInfo deviceInfo = new SensorProDeviceInfo();
            // If no device is connected any more when the command answers, there is nothing to
            // remove; the flag is reset and the caller is answered directly.
            if (connectDeviceInfo == null) {
                HWDeviceMgr.getInstance().clearUdidCallback();
                setClearFlag(false);
                callback.onResponse(errCode, null);
                return;
            }
            // Only the identifier is copied into the new SensorProDeviceInfo, and that is what
            // removal is given to find the device.
            deviceInfo.setDeviceIdentify(connectDeviceInfo.getDeviceIdentify());
            // 清除UDID
            HWDeviceMgr.getInstance().clearUdidCallback();

            // The caller's callback goes to the removal, so the caller gets the removal's answer,
            // not the clear command's errCode. The flag is released right after the removal is
            // started.
            mDeviceManager.removeConnectedDevice(deviceInfo, callback);
            setClearFlag(false);
        });
    }

    private void handleClearUdidResult(SensorProCallback<String> callback, int errCode, String result) {
        // A successful connect (errCode 0) moves on to sending the clear command.
        if (errCode == 0) {
            sendClearCommand(callback);
        } else {
            // While the connect state is 1, a failure is not reported and the flag stays set. Only
            // when the state is something else is the flag reset and errCode passed to the caller.
            if (1 != HWDeviceMgr.getInstance().getmDeviceConnectState()) {
                setClearFlag(false);
                HWDeviceMgr.getInstance().clearUdidCallback();
                callback.onResponse(errCode, null);
            }
        }

    }

    /**
     * Because the flag is persisted, a crash mid-clear could leave it stuck at true; it is trusted
     * only while the connect state is 1 or a clear is running in this process, and is cleared
     * otherwise.
     */
    private boolean getClearFlag() {
        SharedPreferences sp = SensorApplication.getContext().getSharedPreferences("btsdk_sharedpreferences_name1",
            Activity.MODE_PRIVATE);
        boolean flag = sp.getBoolean("clear_udid", false);
        // 标志为true但当前不在连接中且本进程无清除进行中时，重置标志
        if (flag && 1 != HWDeviceMgr.getInstance().getmDeviceConnectState() && !isClearRunning) {
            LogUtils.info(TAG, "flag: " + flag + " & not connecting");
            setClearFlag(false);
            return false;
        }
        // When the reset above does not apply, the stored value is returned unchanged.
        return sp.getBoolean("clear_udid", false);
    }

    private void setClearFlag(boolean isClear) {
        SharedPreferences sp =
                SensorApplication.getContext().getSharedPreferences("btsdk_sharedpreferences_name1", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("clear_udid", isClear);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The volatile field is updated alongside it so getClearFlag can check for a clear running
        // in this process.
        editor.apply();
        isClearRunning = isClear;
    }

    public void exportDeviceLog(String path, SensorProTransFileCallback<List<String>> callback) {
        TransFileService instance = TransFileService.getInstance();
        FileTransferInfo fileTransferInfo = new FileTransferInfo(FileTransferInfo.FileType.LOG);
        // These names are set as the filter list of the LOG transfer.
        fileTransferInfo.setFilterNameList(Arrays.asList("mcu_error.log", "gpu_error.log", "mcu_event.log",
                "gpu_event.log", "mcu_dump.log", "m3_dump.log", "dsp_dump.log", "gpu_dump.log", "mcu_debug.log",
                "gpu_debug.log", "gpu_power.log", "mcu_power.log", "gpu_fs.log", "boot_debug.log", "m3dsp_debug.log"));
        fileTransferInfo.setFilePath(path);
        instance.beginTransFile(fileTransferInfo, new ITransferFileCallback() {
            @Override
            public void onResponse(int errorCode, Map<String, byte[]> result) {
                // On 100000, each returned file name becomes path + "/" + name; for example,
                // /sdcard/logs and mcu_error.log give /sdcard/logs/mcu_error.log. The byte arrays
                // are not passed on, and the caller sees code 0.
                if (errorCode == 100000) {
                    List<String> list = new ArrayList<>();
                    for (String name : result.keySet()) {
                        list.add(path + "/" + name);
                    }
                    callback.onResponse(0, list);
                } else {
                    callback.onResponse(errorCode, null);
                }
            }

            @Override
            public void onProgress(int fileCount, int fileIndex, int pkgIndex, int pkgTotalNum, int progress) {
                // The five progress values are passed through unchanged inside a Progress object.
                callback.onProgress(new SensorProTransFileCallback.Progress(fileCount, fileIndex, pkgIndex,
                        pkgTotalNum, progress));
            }
        });
    }

    public void setDeviceTime(long time, SensorProCallback<Integer> callback) {
        // A failed health check is reported as 120007 without contacting the device.
        if (!mDeviceManager.checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }

        mDeviceManager.setDeviceTime(time, new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object response) {
                if (100000 == errorCode) {
                    callback.onResponse(0, (Integer) response);
                } else {
                    // A failure passes the lower layer's error code through with a value of 0, not
                    // null.
                    callback.onResponse(errorCode, 0);
                }
            }
        });
    }

    @Override
    public void getBattery(SensorProCallback<Integer> callback) {
        if (!mDeviceManager.checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }

        mDeviceManager.getBattery(new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object response) {
                if (100000 == errorCode) {
                    Integer batteryLevel = (Integer)response;
                    // Readings above 100 are clamped; for example, 105 becomes 100, while values
                    // of 100 or less pass as they are.
                    if (batteryLevel > 100) {
                        batteryLevel = 100;
                    }
                    callback.onResponse(0, batteryLevel);
                } else {
                    callback.onResponse(errorCode, 0);
                }
            }
        });
    }
}
