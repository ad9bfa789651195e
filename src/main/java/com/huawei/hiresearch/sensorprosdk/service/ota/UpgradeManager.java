/*
 * Runs a firmware upgrade over Bluetooth for one target device at a time and reports the outcome
 * through the caller's SensorProOtaCallback. If the target is already the connected device, a
 * begin call starts the transfer at once. Otherwise it records the path, target and callback in
 * shared fields and connects to the device, either directly or after a filtered scan finds it. A
 * 30-second timeout message on the SDK common thread retries a stalled connection up to three
 * times. The state listener registered at construction starts the transfer once the recorded
 * target reports connected, and the SdkStateMonitor OTA flag makes a second begin fail until an
 * error or success path clears it.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.common.utils.SdkStateMonitor;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProOtaCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.OtaUpgradeCallback;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceStatusMonitor;
import com.huawei.hiresearch.sensorprosdk.service.ota.domain.ReceivePackageInfo;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

public class UpgradeManager {
    private final static String TAG = "UpgradeManager";
    private OtaService otaService = null;
    private DeviceManagerService mDeviceManager = null;

    /**
     * Target recorded by the SensorProDeviceInfo overload of begin; each begin call that has to
     * connect sets one of this and otaBluetoothDevice and nulls the other.
     */
    private SensorProDeviceInfo currentUpdateDevice = null;
    /**
     * Firmware path kept for the state listener, which starts the transfer only after the
     * connection is up.
     */
    private String otaPath;
    /**
     * Wrapped caller callback, used by connection failures and handed on to the transfer callback.
     */
    private OtaUpgradeCallback otaUpgradeCallback;
    private BluetoothDevice otaBluetoothDevice = null;
    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * runs that creation once even across threads.
     */
    public static class SingletonInnerHolder {
        private final static UpgradeManager INSTANCE = new UpgradeManager();

        private SingletonInnerHolder() {

        }
    }

    public static UpgradeManager getInstance() {
        return UpgradeManager.SingletonInnerHolder.INSTANCE;
    }

    private UpgradeManager() {
        otaService = OtaService.getInstance();
        mDeviceManager = DeviceManagerService.getInstance();
        registerUpdateObserver();

        // The handler runs on the SDK's shared common thread, so timeout handling and retries
        // happen there rather than on the caller's thread.
        HandlerThread sensorProCommonThread = ThreadManager.getInstance().getSensorProCommonThread();
        mHandler = new UpgradeHandler(sensorProCommonThread.getLooper());
    }

    /**
     * Handles only the connect timeout message; any other what value is ignored.
     */
    public class UpgradeHandler extends Handler {
        public UpgradeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == OTA_UPGRADE_CONNECT_OVERTIME_EVENT) {
                // Three retries follow the first attempt: with the 30 s delay the counter goes 0
                // to 3 over timeouts at about 30, 60 and 90 s, and the fourth timeout at about 120
                // s gives up.
                if (connectRetryTimes < 3) {
                    connectRetryTimes = connectRetryTimes + 1;
                    // connectDevice removes and re-arms the timeout, so each retry gets its own 30
                    // s window.
                    connectDevice(otaBluetoothDevice);
                    LogUtils.info(TAG, "[Update]: ota retry, times=" + connectRetryTimes);
                } else {
                    // Reset so the next upgrade starts with the full set of retries.
                    connectRetryTimes = 0;
                    // Reported only while the OTA flag is still set; paths that have already ended
                    // the upgrade have cleared it.
                    if (SdkStateMonitor.getInstance().isOta()) {
                        onDeviceConnectError();
                    }
                    // Whichever target is recorded is disconnected to release the partly connected
                    // device; a failure here is only logged.
                    try {
                        if (currentUpdateDevice != null) {
                            mDeviceManager.disConnect(currentUpdateDevice);

                        }
                        if (otaBluetoothDevice != null) {
                            mDeviceManager.disConnect(new SensorProDeviceInfo(otaBluetoothDevice));
                        }
                    } catch (Exception e) {
                        LogUtils.info(TAG, "exception: " + e.getMessage());
                    }
                }
            }
        }
    }

    private UpgradeHandler mHandler;
    /**
     * Message code for the connect timeout; it must match the check in handleMessage.
     */
    private static final int OTA_UPGRADE_CONNECT_OVERTIME_EVENT = 100;
    /**
     * Delay in milliseconds (30 s) before a connect attempt counts as timed out.
     */
    private static final long OTA_UPGRADE_CONNECT_DEVICE_TIME = 30000L;


    /**
     * Retries used for the current connection; reset on success, on a connect error and when
     * giving up.
     */
    private int connectRetryTimes = 0;

    /**
     * Upgrades a raw BluetoothDevice, matched to the connected device by its address compared
     * case-insensitively.
     */
    public  void begin(Context context, BluetoothDevice bluetoothDevice, String otaPath, SensorProOtaCallback callback) {
        // An upgrade is already running, so the call fails with 150051 and no shared field is
        // touched.
        if (SdkStateMonitor.getInstance().isOta()) {
            callback.onError(150051);
            LogUtils.error(TAG, "[Update]:upgrade executing");
            return;
        }
        // Wrapped so that success and error clear the OTA flag before the caller hears of them.
        OtaUpgradeCallback countingCallback = wrapCallback(callback);
        DeviceInfo deviceInfo = mDeviceManager.getConnectDeviceInfo();

        // 该设备已经连接且支持升级，升级检测流程不断连，直接升级
        if (deviceInfo != null && deviceInfo.getDeviceIdentify().equalsIgnoreCase(bluetoothDevice.getAddress()) && CheckUtils.isAppChannel(context, bluetoothDevice.getName())) {
            SdkStateMonitor.getInstance().setOta(true);
            otaService.beginOtaUpgrade(otaPath, countingCallback);
        } else {
            // 先断开其他设备，然后连接升级设备
            mDeviceManager.disConnect();
            // Support is checked by device name only after the disconnect, so an unsupported
            // device still leaves the earlier device disconnected; 120003 is reported and the OTA
            // flag stays unset.
            if (!CheckUtils.checkSupport(context, bluetoothDevice.getName())) {
                callback.onError(120003);
                return;
            }

            // These fields are read later by the state listener and the timeout handler;
            // currentUpdateDevice is nulled so the listener matches on this device's address
            // alone.
            this.otaPath = otaPath;
            this.otaBluetoothDevice = bluetoothDevice;
            this.currentUpdateDevice = null;
            this.otaUpgradeCallback = countingCallback;

            // The transfer does not start here; it begins when the listener sees this device
            // connected.
            connectDevice(bluetoothDevice);

        }
    }

    /**
     * Upgrades a device known only by its identifier and name, which must be found again by a scan
     * before it can be connected.
     */
    public  void begin(Context context, SensorProDeviceInfo deviceInfo, String otaPath, SensorProOtaCallback callback) {
        if (SdkStateMonitor.getInstance().isOta()) {
            callback.onError(150051);
            LogUtils.error(TAG, "[Update]:upgrade executing");
            return;
        }
        OtaUpgradeCallback countingCallback = wrapCallback(callback);
        DeviceInfo connectDeviceInfo = mDeviceManager.getConnectDeviceInfo();

        // 该设备已经连接且支持升级、升级检测流程不断连，直接升级
        if (connectDeviceInfo != null && connectDeviceInfo.getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify()) && CheckUtils.isAppChannel(context, deviceInfo.getDeviceName())) {
            SdkStateMonitor.getInstance().setOta(true);
            otaService.beginOtaUpgrade(otaPath, countingCallback);
        } else {
            // 先断开其他设备或当前device，然后连接升级设备
            if (connectDeviceInfo != null) {
                SensorProDeviceInfo info = new SensorProDeviceInfo();
                info.setDeviceName(connectDeviceInfo.getDeviceName()); // 该字段仅仅用来为断开时
                info.setDeviceIdentify(connectDeviceInfo.getDeviceIdentify());  // 该字段仅仅用来为断开时
                mDeviceManager.disConnect(info);
            }

            // The target itself is also disconnected, even when it was not the connected device,
            // before the scan looks for it.
            mDeviceManager.disConnect(deviceInfo);
            if (!CheckUtils.checkSupport(context, deviceInfo.getDeviceName())) {
                callback.onError(120003);
                return;
            }
            // The support entry supplies the name filters for the scan; no entry and an empty
            // filter list both give 120009.
            SupportVersion supportVersion = CheckUtils.getSupport(context, deviceInfo.getDeviceName());
            if (supportVersion != null) {
                List<String> versionNames = Arrays.asList(supportVersion.getFilterNames());
                if (versionNames.isEmpty()) {
                    LogUtils.error(TAG, "[Update]:version name list is empty");
                    callback.onError(120009);
                    return;
                }
                this.otaPath = otaPath;
                this.currentUpdateDevice = deviceInfo;
                this.otaBluetoothDevice = null;
                this.otaUpgradeCallback = countingCallback;
                // Set here, before the scan, so that a second begin is refused while scanning is
                // still running.
                SdkStateMonitor.getInstance().setOta(true);
                startDiscoverAndUpdate(supportVersion);

            } else {
                LogUtils.error(TAG, "[Update]:version not support");
                callback.onError(120009);
            }
        }
    }


    /**
     * Starts one connect attempt and re-arms the timeout. Removing any pending timeout first keeps
     * at most one in the queue, so a retry leaves no stale timer from the previous attempt.
     */
    private void connectDevice(BluetoothDevice bluetoothDevice) {
        mHandler.removeMessages(OTA_UPGRADE_CONNECT_OVERTIME_EVENT);
        mHandler.sendEmptyMessageDelayed(OTA_UPGRADE_CONNECT_OVERTIME_EVENT, OTA_UPGRADE_CONNECT_DEVICE_TIME);
        // Set again here because the BluetoothDevice path reaches this point without having set
        // the flag.
        SdkStateMonitor.getInstance().setOta(true);
        // A zero result is not acted on here; a successful connection is picked up by the OTA
        // state listener, and the timeout covers an attempt that never reports.
        mDeviceManager.connectSelectedDevice(bluetoothDevice, new SensorProCallback<String>() {
            @Override
            public void onResponse(int errorCode, String s) {
                // A nonzero result clears the flag and reports an error. The pending timeout
                // message is removed.
                if (errorCode != 0) {
                    LogUtils.error(TAG, "[Update]:connect error");
                    mHandler.removeMessages(OTA_UPGRADE_CONNECT_OVERTIME_EVENT);
                    connectRetryTimes = 0;
                    SdkStateMonitor.getInstance().setOta(false);
                    if (otaUpgradeCallback != null) {
                        otaUpgradeCallback.onError(120009);
                    }
                }
            }
        });
    }

    /**
     * Decides whether a state report is the recorded target becoming connected while an upgrade is
     * pending. Each recorded target that is set must match the report's identifier, ignoring case,
     * and with neither set no report qualifies. For example, with only otaBluetoothDevice set to
     * address X and the flag set, a report for X in state 2 returns true, while state 1 returns
     * false.
     */
    private boolean isCurrentDeviceOtaEnable(SensorProDeviceInfo newDeviceInfo){
        if (currentUpdateDevice == null && otaBluetoothDevice == null) {
            return false;
        }
        if (currentUpdateDevice != null) {
            if (!currentUpdateDevice.getDeviceIdentify().equalsIgnoreCase(newDeviceInfo.getDeviceIdentify())) {
                return false;
            }
        }

        if (otaBluetoothDevice != null) {
            if (!otaBluetoothDevice.getAddress().equalsIgnoreCase(newDeviceInfo.getDeviceIdentify())) {
                return false;
            }
        }

        // 2: connected
        return newDeviceInfo.getDeviceConnectState() == 2 && SdkStateMonitor.getInstance().isOta();
    }

    /**
     * Registered once at construction; it acts only on the OTA service's state reports that
     * isCurrentDeviceOtaEnable accepts.
     */
    private void registerUpdateObserver() {
        otaService.registerOtaListener(new SensorProDeviceStateCallback() {

            @Override
            public void onResponse(int errcode, SensorProDeviceInfo sensorProDeviceInfo) {
                LogUtils.info(TAG, "[Update]: receive ota device state " + sensorProDeviceInfo.getDeviceConnectState());


                if (isCurrentDeviceOtaEnable(sensorProDeviceInfo)) {
                    // Connected in time: the timeout is cancelled and the retry count reset before
                    // the transfer starts.
                    mHandler.removeMessages(OTA_UPGRADE_CONNECT_OVERTIME_EVENT);
                    connectRetryTimes = 0;
                    LogUtils.info(TAG, "[Update]: begin ota  ");

                    // The builder copies the targets and callback as they are now, so the transfer
                    // callback disconnects this device even if the fields change later.
                    OtaCallbackBuilder otaCallbackBuilder = new OtaCallbackBuilder(mDeviceManager, currentUpdateDevice, otaBluetoothDevice, otaUpgradeCallback);
                    otaService.beginOtaUpgrade(otaPath, otaCallbackBuilder.buildOtaCallback());
                }
            }
        });
    }

    private void startDiscoverAndUpdate(SupportVersion supportVersion) {
        // 开启扫描前，停止连接
        DeviceStatusMonitor.getInstance().stopReconnect();
        // The scan uses the support entry's name filters, and a discovered device is accepted only
        // if its address equals the target identifier, ignoring case.
        mDeviceManager.discoverDevice(Arrays.asList(supportVersion.getFilterNames()), new SensorProDeviceDiscoverCallback() {
            // Set on the first match so that later sightings of the device start no more connect
            // attempts, and so that the end-of-scan callbacks leave the outcome to the connection
            // path.
            boolean isFind = false;

            @Override
            public void onDeviceDiscovered(BluetoothDevice bluetoothDevice) {
                if (!isFind && bluetoothDevice != null && bluetoothDevice.getAddress().equalsIgnoreCase(currentUpdateDevice.getDeviceIdentify())) {
                    if (bluetoothDevice.getAddress().equalsIgnoreCase(currentUpdateDevice.getDeviceIdentify())) {
                        LogUtils.error(TAG, "[Update]:connect device " + isFind);
                        isFind = true;
                        connectDevice(bluetoothDevice);
                    }
                }
            }

            @Override
            public void onDeviceDiscoveryFinished() {
                LogUtils.error(TAG, "[Update]:onDeviceDiscoveryFinished() " + isFind);
                // Scan end, cancel or failure reports an error when the device was not found.
                // Once found, the timeout handler owns the outcome.
                if (!isFind) {
                    onDeviceConnectError();
                }
            }

            // Same rule as for a finished scan: the error is reported only when the device was
            // never matched.
            @Override
            public void onDeviceDiscoveryCanceled() {
                LogUtils.error(TAG, "[Update]:onDeviceDiscoveryCanceled() " + isFind);
                if (!isFind) {
                    onDeviceConnectError();
                }
            }

            @Override
            public void onFailure(int errCode) {
                LogUtils.error(TAG, "[Update]:not find device,case:" + errCode);
                if (!isFind) {
                    onDeviceConnectError();
                }
            }
        });
    }

    /**
     * Shared failure path for a scan that misses the device and for exhausted retries: it clears
     * the flag and reports 120005, but disconnects nothing.
     */
    private void onDeviceConnectError() {
        LogUtils.error(TAG, "[Update]:onDeviceConnectError() device connect error");
        SdkStateMonitor.getInstance().setOta(false);
        if (otaUpgradeCallback != null) {
            // 连接异常时调用
            otaUpgradeCallback.onError(120005);
        }
    }


    /**
     * Adapts the caller's public callback to the internal interface; clearing the OTA flag before
     * forwarding lets the caller start another begin from inside its own callback.
     */
    private OtaUpgradeCallback wrapCallback(SensorProOtaCallback callback) {
        return new OtaUpgradeCallback() {
            @Override
            public void onError(int errorCode) {
                // The upgrade is over either way: the OTA flag set at its start is cleared.
                SdkStateMonitor.getInstance().setOta(false);
                callback.onError(errorCode);
            }

            @Override
            public void onSuccess() {
                SdkStateMonitor.getInstance().setOta(false);
                callback.onSuccess();
            }

            @Override
            public void onProgress(ReceivePackageInfo info) {
                // Maps the internal package info to the public type, passing the valid package
                // size and then the received file size.
                callback.onProgress(new SensorProOtaCallback.ReceivePackageInfo(info.getPackageValidSize(),
                        info.getReceivedFileSize()));
            }

        };
    }

    /**
     * Builds the callback for the actual transfer, which disconnects the upgrade target after
     * forwarding the result.
     */
    public static class OtaCallbackBuilder {
        private DeviceManagerService mDeviceManager;
        private SensorProDeviceInfo currentUpdateDevice;
        private BluetoothDevice otaBluetoothDevice;

        private OtaUpgradeCallback otaUpgradeCallback;

        /**
         * Either device argument may be null; only non-null ones are disconnected.
         */
        public OtaCallbackBuilder(DeviceManagerService deviceManager, SensorProDeviceInfo updateDevice, BluetoothDevice bluetoothDevice, OtaUpgradeCallback callback) {
            mDeviceManager = deviceManager;
            currentUpdateDevice = updateDevice;
            otaBluetoothDevice = bluetoothDevice;
            otaUpgradeCallback = callback;
        }

        public OtaUpgradeCallback buildOtaCallback() {
            return new OtaUpgradeCallback() {
                @Override
                public void onError(int errorCode) {
                    LogUtils.info(TAG, "[Update]: ota error " + errorCode);
                    SdkStateMonitor.getInstance().setOta(false);
                    if (otaUpgradeCallback != null) {
                        otaUpgradeCallback.onError(errorCode);
                    }
                    // The disconnect happens after the caller is told, and an exception from it is
                    // only logged so it does not replace the reported result.
                    try {
                        if (currentUpdateDevice != null) {
                            mDeviceManager.disConnect(currentUpdateDevice);

                        }
                        if (otaBluetoothDevice != null) {
                            mDeviceManager.disConnect(new SensorProDeviceInfo(otaBluetoothDevice));
                        }
                    } catch (Exception e) {
                        LogUtils.info(TAG, "exception: " + e.getMessage());
                    }
                }

                @Override
                public void onSuccess() {
                    LogUtils.info(TAG, "[Update]: ota success ");
                    SdkStateMonitor.getInstance().setOta(false);
                    if (otaUpgradeCallback != null) {
                        otaUpgradeCallback.onSuccess();
                    }
                    // Success releases the device in the same way as the error path.
                    try {
                        if (currentUpdateDevice != null) {
                            mDeviceManager.disConnect(currentUpdateDevice);

                        }
                        if (otaBluetoothDevice != null) {
                            mDeviceManager.disConnect(new SensorProDeviceInfo(otaBluetoothDevice));
                        }
                    } catch (Exception e) {
                        LogUtils.info(TAG, "exception: " + e.getMessage());
                    }
                }

                @Override
                public void onProgress(ReceivePackageInfo info) {
                    // Progress is forwarded unchanged; the wrapped callback converts it for the
                    // caller.
                    if (otaUpgradeCallback != null) {
                        otaUpgradeCallback.onProgress(info);
                    }
                }

            };
        }
    }

}
