/*
 * Schedules delayed reconnects of one remembered device on the main thread's Handler. The caller
 * first names the device. Each tryToReconnect for that device takes one attempt from the budget
 * and posts a task that asks the device manager to connect after five seconds. The task is dropped
 * when the manager reports state 1 or 2, Bluetooth is off, or the remembered device changed. The
 * task never lowers the count itself: each later failure call uses one more attempt until none
 * remain, and stopReconnect cancels any pending task.
 */
package com.huawei.hiresearch.sensorprosdk.service.devicemanager;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 设备重连管理：设备断开或连接失败后，按次数延时重连记住的设备
 */
public class DeviceStatusMonitor {
    private static final String TAG = "DeviceReconnect";

    /**
     * 两次重连之间的间隔
     */
    private static final long RECONNECT_DELAY_MS = 5000L;

    /**
     * 断连后默认的重连次数
     */
    private static final int DEFAULT_RECONNECT_TIMES = 3;

    private static DeviceStatusMonitor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String reconnectDeviceIdentify = "";

    /**
     * Attempts left in this round. A default round gives 3: three calls post tasks leaving 2, 1
     * and 0, and a fourth call ends the round.
     */
    private int remainTimes = 0;

    /**
     * This stays set from the first scheduled attempt until stopReconnect. While it is set, the
     * one-argument tryToReconnect does not refill the budget.
     */
    private boolean isReconnecting = false;

    private Runnable reconnectTask;

    private DeviceStatusMonitor() {
    }

    /**
     * 获取实例
     *
     * @return DeviceStatusMonitor
     */
    public static synchronized DeviceStatusMonitor getInstance() {
        if (instance == null) {
            instance = new DeviceStatusMonitor();
        }
        return instance;
    }

    /**
     * 设置需要重连的设备，空字符串表示不重连
     *
     * @param identify 设备地址
     */
    public synchronized void setReconnectDeviceIdentify(String identify) {
        reconnectDeviceIdentify = identify == null ? "" : identify;
    }

    /**
     * 停止重连
     */
    public synchronized void stopReconnect() {
        isReconnecting = false;
        remainTimes = 0;
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
    }

    /**
     * 断连或连接失败后重连；一轮重连中再次调用时继续消耗本轮次数
     *
     * @param deviceInfo 设备信息
     */
    public synchronized void tryToReconnect(DeviceInfo deviceInfo) {
        // Only a new round refills the budget, so repeated failures within one round can't retry
        // without end.
        if (!isReconnecting) {
            remainTimes = DEFAULT_RECONNECT_TIMES;
        }
        scheduleReconnect(deviceInfo);
    }

    /**
     * 按给定次数开始一轮重连
     *
     * @param deviceInfo 设备信息
     * @param times 重连次数
     */
    public synchronized void tryToReconnect(DeviceInfo deviceInfo, int times) {
        // Unlike the one-argument form, this resets the budget even in the middle of a round.
        remainTimes = times;
        scheduleReconnect(deviceInfo);
    }

    private void scheduleReconnect(DeviceInfo deviceInfo) {
        // A call for a device other than the remembered one, or with none remembered, is ignored
        // and leaves the round state untouched.
        if (deviceInfo == null || TextUtils.isEmpty(reconnectDeviceIdentify)
                || !reconnectDeviceIdentify.equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
            return;
        }
        if (remainTimes <= 0) {
            LogUtils.info(TAG, "reconnect times used up");
            stopReconnect();
            return;
        }
        remainTimes--;
        isReconnecting = true;
        // Only one task is pending at a time; a new schedule replaces the old one instead of
        // stacking connects.
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
        }
        final String identify = deviceInfo.getDeviceIdentify();
        reconnectTask = () -> reconnect(identify);
        handler.postDelayed(reconnectTask, RECONNECT_DELAY_MS);
    }

    private void reconnect(String identify) {
        HWDeviceMgr deviceMgr = HWDeviceMgr.getInstance();
        int state = deviceMgr.getmDeviceConnectState();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Here the attempt is dropped silently and nothing reschedules it. The identify check
        // catches setReconnectDeviceIdentify naming another device or clearing it while the task
        // waited.
        if (state == 1 || state == 2 || adapter == null || !adapter.isEnabled()
                || !identify.equalsIgnoreCase(reconnectDeviceIdentify)) {
            return;
        }
        LogUtils.info(TAG, "reconnect device, remain times " + remainTimes);
        deviceMgr.connectSelectedDevice(adapter.getRemoteDevice(identify));
    }
}
