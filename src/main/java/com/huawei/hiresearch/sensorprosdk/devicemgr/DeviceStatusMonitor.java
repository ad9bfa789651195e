package com.huawei.hiresearch.sensorprosdk.devicemgr;

import com.huawei.hiresearch.sensorprosdk.common.utils.SdkStateMonitor;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceMonitorCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 连接状态服务
 *
 */
public class DeviceStatusMonitor {
    private static final String TAG = "DeviceStatusListener";
    private static DeviceStatusMonitor monitor;
    private Map<String, IBaseResponseCallback<DeviceInfo>> mDeviceStateCallbacks = new HashMap<>();
    private IBaseResponseCallback<DeviceInfo> upgradeCallback;

    /**
     * 获取DeviceStatusMonitor实例对象
     * @return DeviceStatusMonitor实例对象
     */
    public static synchronized DeviceStatusMonitor getListener() {
        // Lazily creates the single shared instance on first call. It is synchronized, so threads
        // calling this at once on first use share one instance.
        if (monitor == null) {
            monitor = new DeviceStatusMonitor();
        }
        return monitor;
    }

    /**
     * During OTA only the upgrade callback hears about the state change, and the registered
     * listeners get nothing. Outside OTA every listener is told, and an exception in one is logged
     * so the rest still run.
     */
    private void responseConnectCallback(final DeviceInfo deviceInfo) {
        if (SdkStateMonitor.getInstance().isOta()) {
            LogUtils.info(TAG, "[Update]:response ota device state " + deviceInfo.getDeviceConnectState());
            if (upgradeCallback != null) {
                upgradeCallback.onResponse(0, deviceInfo);
            }
        } else {
            for (IBaseResponseCallback<DeviceInfo> callback : new ArrayList<>(mDeviceStateCallbacks.values())) {
                if (callback != null) {
                    try {
                        callback.onResponse(0, deviceInfo);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "device on response failed," + e);
                    }
                }
            }
        }
    }

    /**
     * 添加设备状态监听的回调
     * @param key 用于添加监听listener的key
     * @param callback 设备状态监听的回调
     */
    public void addListener(String key, final IBaseResponseCallback<DeviceInfo> callback) {
        // One callback per key. Adding under an existing key replaces the earlier callback. A null
        // callback is stored but skipped when the state is dispatched.
        mDeviceStateCallbacks.put(key, callback);
    }

    /**
     * 初始化设备状态监听
     */
    public void init() {
        // The SDK may be started more than once in a process; the one monitor is registered again
        // only if the transport no longer holds it, so each state change is dispatched once.
        HWDeviceMgr.getInstance().registerDeviceMonitor(monitorCallback);
    }

    private final IBTDeviceMonitorCallback monitorCallback = new IBTDeviceMonitorCallback() {
        @Override
        public void onDeviceConnectionStateChanged(DeviceInfo deviceInfo) {
            // Null state reports are dropped before logging, because both the log line and the
            // dispatch read the connection state.
            if (null == deviceInfo) {
                return;
            }

            LogUtils.info(TAG, "rec device status=" + deviceInfo.getDeviceConnectState());
            responseConnectCallback(deviceInfo);

        }
    };

    /**
     * ota设备状态监听
     * @param calllback 设备状态监听的回调
     */
    public void registerOtaListener(IBaseResponseCallback<DeviceInfo> calllback) {
        // Holds only one OTA callback, so a later registration replaces the earlier one. Passing
        // null stops OTA state delivery.
        upgradeCallback = calllback;
    }
}
