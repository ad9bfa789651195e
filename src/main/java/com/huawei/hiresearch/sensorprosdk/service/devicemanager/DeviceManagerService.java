/*
 * Singleton service that manages Bluetooth devices for the SDK: scanning, connecting,
 * disconnecting, reconnecting, reading battery level, setting device time and reporting connection
 * state to registered listeners. Connection requests scan first and connect only when the
 * requested address shows up in the scan, through connectSelectedDevice. Incoming device frames
 * arrive in receive, are routed on their second byte and answered through procCallback. State
 * changes from the device layer come through getDeviceListener and are forwarded to every listener
 * in mDeviceStateCallbacks, while DeviceStatusMonitor is told to start or stop reconnecting.
 * lockObject guards the listener map and the reads of the used-device list.
 */
package com.huawei.hiresearch.sensorprosdk.service.devicemanager;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备连接管理类
 */
public class DeviceManagerService extends SensorBaseService {
    private static final String TAG = "DeviceManagerService";

    /**
     * Guards mDeviceStateCallbacks and the used-device lookups in getCurrentDeviceInfo and
     * getConnectDeviceInfo.
     */
    private final Object lockObject = new Object();

    private HWDeviceMgr mHWDeviceMgr;

    /**
     * State listeners keyed by caller-chosen key; registering with an existing key replaces the
     * earlier listener.
     */
    private Map<String, SensorProDeviceStateCallback> mDeviceStateCallbacks;

    /**
     * Owns the reconnect target and the reconnect loop; connect, disconnect and remove paths here
     * all set or clear its target.
     */
    private DeviceStatusMonitor deviceStatusMonitor;

    /**
     * Lazily created by getInstance with double-checked locking; the field is volatile.
     */
    private static volatile DeviceManagerService mDeviceManagerService;

    /**
     * Devices already reported during the current filtered scan, used by distinctDevice to drop
     * repeats; replaced with a new list at the start of each filtered discoverDevice call.
     */
    private List<BluetoothDevice> mBTDeviceList;

    /**
     * 构造函数
     */
    private DeviceManagerService() {
        super(DeviceManagerConstant.SERVICE_ID_DEVICE_MANAGEMENT_SERVICE);
        // The device manager and the status monitor are both shared singletons, so every caller of
        // this service works on the same connection state.
        mHWDeviceMgr = HWDeviceMgr.getInstance();
        // Initial capacity 2 only sizes the map; it grows as more listeners register.
        mDeviceStateCallbacks = new HashMap<String, SensorProDeviceStateCallback>(2);
        deviceStatusMonitor = DeviceStatusMonitor.getInstance();
    }

    /**
     * 获取实例
     *
     * @return DeviceManagerService
     */
    public static DeviceManagerService getInstance() {
        if (mDeviceManagerService == null) {
            synchronized (DeviceManagerService.class) {
                if (mDeviceManagerService == null) {
                    mDeviceManagerService = new DeviceManagerService();
                }
            }
        }
        return mDeviceManagerService;
    }

    private boolean checkPermissionGranted(String permission) {
        // checkSelfPermission is a Context method available from API 23 on.
        int result = SensorApplication.getContext().checkSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 转换返回结果
     *
     * @param type   给回调通知的消息类型
     * @param result 返回结果
     * @return object
     */
    @Override
    public ReturnObject convert(int type, byte[] result) {
        // Every call logs the raw bytes and yields the fixed code 500001 with no payload; real
        // replies are handled in receive instead.
        LogUtils.info(TAG, "getResult(): " + HEXUtils.byteToHex(result));
        return new ReturnObject(500001, null);
    }

    /**
     * 断连设备
     *
     * @param deviceInfo 设备信息
     */
    public void disConnect(SensorProDeviceInfo deviceInfo) {
        // Refuses only when a different device is the connected one; when nothing is connected it
        // still falls through, which clears the reconnect target.
        if (getConnectDeviceInfo() != null
                && !getConnectDeviceInfo().getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
            LogUtils.error(TAG, "device not connect");
            return;
        }
        disConnect();
    }

    /**
     * 获取当前设备信息
     *
     * @return DeviceInfo
     */
    public DeviceInfo getCurrentDeviceInfo() {
        // Returns the first used device whose active state is 1, or null when the manager, the
        // list or a match is missing.
        synchronized (lockObject) {
            if (mHWDeviceMgr == null) {
                return null;
            }
            List<DeviceInfo> list = mHWDeviceMgr.getUsedDeviceList();
            if (list == null) {
                return null;
            }

            for (DeviceInfo deviceInfo : list) {
                if (1 == deviceInfo.getDeviceActiveState()) {
                    return deviceInfo;
                }
            }
            return null;
        }
    }

    /**
     * 获取连接设备信息
     *
     * @return DeviceInfo
     */
    public DeviceInfo getConnectDeviceInfo() {
        // Returns the first used device whose connect state is 2; the other methods in this class
        // treat that value as connected.
        synchronized (lockObject) {
            if (mHWDeviceMgr == null) {
                return null;
            }
            List<DeviceInfo> list = mHWDeviceMgr.getUsedDeviceList();
            if (list == null) {
                return null;
            }
            for (DeviceInfo deviceInfo : list) {
                if (2 == deviceInfo.getDeviceConnectState()) {
                    return deviceInfo;
                }
            }
            return null;
        }
    }

    public DeviceInfo getDeviceInfo(String deviceIdentify) {
        // Unlike the two lookups above, this reads the list without taking lockObject and never
        // returns null: an unknown identifier yields a placeholder from createDevice.
        List<DeviceInfo> list = mHWDeviceMgr.getUsedDeviceList();
        for (DeviceInfo deviceInfo : list) {
            if (deviceInfo.getDeviceIdentify() != null
                    && deviceInfo.getDeviceIdentify().equalsIgnoreCase(deviceIdentify)) {
                return deviceInfo;
            }
        }
        return createDevice(deviceIdentify);
    }

    private DeviceInfo createDevice(String deviceIdentify) {
        // Placeholder for a device not in the used list: inactive, state 0, product type -1, with
        // the identifier used as its name too.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceActiveState(0);
        deviceInfo.setDeviceConnectState(0);
        deviceInfo.setDeviceName(deviceIdentify);
        deviceInfo.setProductType(-1);
        deviceInfo.setDeviceIdentify(deviceIdentify);
        return deviceInfo;
    }

    @Override
    public IBaseResponseCallback<DeviceInfo> getDeviceListener() {
        return new IBaseResponseCallback<DeviceInfo>() {
            @Override
            public void onResponse(int i, DeviceInfo deviceInfo) {
                // Converts the device-layer record into the public type and notifies all state
                // listeners with code 0 before steering the reconnect monitor.
                SensorProDeviceInfo sensorProDeviceInfo = createSensorProDeviceInfo(deviceInfo);
                LogUtils.info(TAG, "getDeviceListener:" + deviceInfo.toString());
                responseConnectCallback(0, sensorProDeviceInfo);

                // On state 2 any running reconnect stops and this device becomes the one to
                // reconnect to later; on states 3 or 4 the monitor starts trying to reconnect this
                // device.
                if (deviceInfo.getDeviceConnectState() == 2) {
                    deviceStatusMonitor.stopReconnect();
                    deviceStatusMonitor.setReconnectDeviceIdentify(deviceInfo.getDeviceIdentify());
                } else if (deviceInfo.getDeviceConnectState() == 3
                        || deviceInfo.getDeviceConnectState() == 4) {
                    deviceStatusMonitor.tryToReconnect(deviceInfo);
                }
            }
        };
    }

    /**
     * 处理接收到的数据
     *
     * @param deviceInfo 设备信息
     * @param type       给回调通知的消息类型
     * @param data       原始数据
     */
    @Override
    public void receive(DeviceInfo deviceInfo, int type, byte[] data) {
        // data[1] holds the command ID, so frames shorter than two bytes are dropped before the
        // switch reads it.
        if (data == null || data.length <= 1) {
            LogUtils.warn(TAG, "discard the receive msg! ");
            return;
        }
        LogUtils.info(TAG, "receive,data commandId= " + data[1]);
        switch (data[1]) {
            case DeviceManagerConstant.COMMAND_ID_GET_BATTERY:
                // Any code other than 100000 is passed on with no payload; on 100000 the payload
                // is the parsed battery percentage.
                int bleErrorCode = UnPackageUtils.getBTErrorCode(data);
                if (bleErrorCode != 100000) {
                    procCallback(DeviceManagerConstant.COMMAND_ID_GET_BATTERY, bleErrorCode, null);
                } else {
                    procCallback(DeviceManagerConstant.COMMAND_ID_GET_BATTERY, 100000,
                            getBatteryCallback(data));
                }
                break;
            case DeviceManagerConstant.COMMAND_ID_SET_DEVICE_TIME:
                if (UnPackageUtils.getBTErrorCode(data) != 100000) {
                    procCallback(
                            DeviceManagerConstant.COMMAND_ID_SET_DEVICE_TIME,
                            UnPackageUtils.getBTErrorCode(data),
                            null);
                } else {
                    // On success the payload is the error code itself, which is 100000 here, not
                    // data parsed from the frame.
                    procCallback(
                            DeviceManagerConstant.COMMAND_ID_SET_DEVICE_TIME,
                            100000,
                            UnPackageUtils.getBTErrorCode(data));
                }
                break;
            case DeviceManagerConstant.COMMAND_ID_GET_BOND_STATE:
                processBond(data);
                break;
            default:
                break;
        }
    }

    private void processBond(byte[] data) {
        LogUtils.info(TAG, "processBond:" + HEXUtils.byteToHex(data));
        // A frame longer than three bytes with 0x7f as its third byte is reported to state
        // listeners as error 500003; any other bond query gets the fixed three-byte reply below.
        if (data.length > 3 && 0x7f == data[2]) {
            responseBondState();
        } else {
            // 回复绑定状态
            ByteBuffer buffer = ByteBuffer.allocate(3);
            buffer.put((byte) 1);
            buffer.put((byte) 1);
            buffer.put((byte) 0);
            LogUtils.info(
                    TAG, "send respone message bond status:" + HEXUtils.byteToHex(buffer.array()));
            sendDeviceCommand(DeviceManagerConstant.COMMAND_ID_GET_BOND_STATE, buffer.array());
        }
    }

    private void responseBondState() {
        LogUtils.info(TAG, "wsignal get response 011C error");
        // Listeners get a null device with this code, so they must handle deviceInfo being null.
        responseConnectCallback(500003, null);
    }

    private int getBatteryCallback(byte[] data) {
        // The parse depends on the protocol of the current active device: protocol 0 reads one
        // byte, anything else reads the hex tail of the frame.
        DeviceInfo deviceInfo = getCurrentDeviceInfo();
        if (deviceInfo != null && deviceInfo.getDeviceProtocol() == 0) {
            // 异常码：读取电量超时
            if (data.length > 3 && 0x7f == data[2]) {
                LogUtils.error(TAG, "getResult() get V0 battery level timeout.");
                return 0;
            } else {
                // The raw byte at index 14 is the percentage; values above 100 are clamped, so 120
                // becomes 100.
                int batteryPercentage = data[14];
                if (batteryPercentage > 100) {
                    return 100;
                } else {
                    return batteryPercentage;
                }
            }
        } else {
            // 异常码：读取电量超时
            if (data.length > 3 && 0x7f == data[2]) {
                LogUtils.error(TAG, "getResult() get !V0 battery level timeout.");
                return 0;
            } else {
                try {
                    String batteryStr = HEXUtils.byteToHex(data);
                    // Skips the first eight hex characters and parses the rest as base 16; a tail
                    // of "64" gives 100, "6E" gives 110 and is clamped to 100.
                    int batteryPercentage = Integer.parseInt(batteryStr.substring(8, batteryStr.length()), 16);
                    if (batteryPercentage > 100) {
                        return 100;
                    } else {
                        return batteryPercentage;
                    }
                } catch (NumberFormatException e) {
                    LogUtils.error(TAG, "Exception = " + e.getMessage());
                    return 0;
                }
            }
        }
    }

    /**
     * 设置设备时间
     *
     * @param time     时间
     * @param callback 回调
     */
    public void setDeviceTime(long time, IBaseResponseCallback callback) {
        // Payload is built as hex text: "0101", then the time as an unsigned 32-bit hex value,
        // then the fixed suffix "02010000".
        String data = "0101";
        data += HEXUtils.int2Uint32Hex(time);
        data += "02010000";
        sendDeviceCommand(DeviceManagerConstant.COMMAND_ID_SET_DEVICE_TIME, data, callback);
    }

    /**
     * 获取设备电量
     *
     * @param callback 回调
     */
    public void getBattery(IBaseResponseCallback callback) {
        DeviceInfo deviceInfo = getCurrentDeviceInfo();
        // Default payload is "0100"; when the active device uses protocol 0 it becomes "0800",
        // matching the two parse paths in getBatteryCallback.
        String data = "0100";
        if (deviceInfo != null && deviceInfo.getDeviceProtocol() == 0) {
            data = "0800";
        }
        sendDeviceCommand(DeviceManagerConstant.COMMAND_ID_GET_BATTERY, data, callback);
    }

    private void responseConnectCallback(int errCode, SensorProDeviceInfo deviceInfo) {
        LogUtils.info(TAG, "report device state="
                + (deviceInfo == null ? "null" : deviceInfo.getDeviceConnectState()));
        // Listeners are copied under the lock and called outside it, so a listener may register or
        // remove listeners without a ConcurrentModificationException or holding lockObject.
        List<SensorProDeviceStateCallback> callbacks;
        synchronized (lockObject) {
            callbacks = new ArrayList<>(mDeviceStateCallbacks.values());
        }
        for (SensorProDeviceStateCallback callback : callbacks) {
            if (callback != null) {
                // Each call is isolated: an exception from one listener is logged and the
                // remaining listeners are still notified.
                try {
                    callback.onResponse(errCode, deviceInfo);
                } catch (Exception e) {
                    LogUtils.error(TAG, "device on response failed," + e);
                }
            }
        }
    }

    /**
     * 直接连设备
     *
     * @param btDevice 蓝牙设备对象
     * @param callback 回调
     */
    public void directConnectDevice(final BluetoothDevice btDevice, final SensorProCallback<String> callback) {
        // Reports state 1 to listeners, then scans for the device's Bluetooth type and connects
        // only once the same address is found; failures go to both the callback and the state
        // listeners with state 4.
        final SensorProDeviceInfo sensorProDeviceInfo = new SensorProDeviceInfo(btDevice);
        if (!checkBluetoothState()) {
            callback.onResponse(120004, "bluetooth is closed");
            reportFailedState(sensorProDeviceInfo, 120004);
            return;
        }

        // A name with no support entry is rejected with 120003 before any scan starts.
        SupportVersion mSupportVersion = CheckUtils.getSupport(SensorApplication.getContext(), btDevice.getName());
        if (mSupportVersion != null) {
            sensorProDeviceInfo.setDeviceConnectState(1);
            responseConnectCallback(0, sensorProDeviceInfo);

            //强依赖扫描
            discoverDevice(mSupportVersion.getBTType(), new SensorProDeviceDiscoverCallback() {
                // isDiscoverFinished starts true and turns false once any device is seen, so a
                // cancel is reported as failure only if the scan saw devices but not this one; a
                // cancel before any device appeared reports nothing.
                boolean isDiscovered = false;
                boolean isDiscoverFinished = true;

                @Override
                public void onDeviceDiscovered(BluetoothDevice device) {
                    LogUtils.info("onDeviceDiscovered name=" + device.getName());
                    isDiscoverFinished = false;
                    // Addresses are compared case-insensitively; every match calls
                    // connectSelectedDevice with the same callback.
                    if (device.getAddress().equalsIgnoreCase(btDevice.getAddress())) {
                        isDiscovered = true;
                        connectSelectedDevice(device, callback);
                    }
                }

                @Override
                public void onDeviceDiscoveryCanceled() {
                    if (!isDiscovered && !isDiscoverFinished) {
                        callback.onResponse(120005, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120005);
                    }
                }

                @Override
                public void onDeviceDiscoveryFinished() {
                    isDiscoverFinished = true;
                    // The scan ended without the target address, so both the caller and the state
                    // listeners get 120005.
                    if (!isDiscovered) {
                        callback.onResponse(120005, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120005);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    isDiscoverFinished = true;
                    // Scan errors, including 120006 for missing location permission, are reported
                    // to the caller as 120003, not as the code received.
                    if (!isDiscovered) {
                        callback.onResponse(120003, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120003);
                    }
                }
            });
        } else {
            callback.onResponse(120003, "connect device type is not supported");
            reportFailedState(sensorProDeviceInfo, 120003);
        }
    }

    /**
     * 直接连设备
     *
     * @param sensorProDeviceInfo 设备信息
     * @param callback            回调
     */
    public void directConnectDevice(
            final SensorProDeviceInfo sensorProDeviceInfo, final SensorProCallback<String> callback) {
        if (!checkBluetoothState()) {
            callback.onResponse(120004, "bluetooth is closed");
            // Equivalent to reportFailedState: state 4 plus the 120004 code to the listeners.
            sensorProDeviceInfo.setDeviceConnectState(4);
            responseConnectCallback(120004, sensorProDeviceInfo);
            return;
        }

        SupportVersion mSupportVersion = CheckUtils.getSupport(SensorApplication.getContext(),
                sensorProDeviceInfo.getDeviceName());
        if (mSupportVersion != null) {
            sensorProDeviceInfo.setDeviceConnectState(1);
            responseConnectCallback(0, sensorProDeviceInfo);

            //强依赖扫描
            discoverDevice(mSupportVersion.getBTType(), new SensorProDeviceDiscoverCallback() {
                boolean isDiscovered = false;
                // As in the other overload, a cancel counts as failure only after at least one
                // device was seen without matching the target.
                boolean isDiscoverFinished = true;

                @Override
                public void onDeviceDiscoveryCanceled() {
                    if (!isDiscovered && !isDiscoverFinished) {
                        callback.onResponse(120005, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120005);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    isDiscoverFinished = true;
                    if (!isDiscovered) {
                        callback.onResponse(120003, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120003);
                    }
                }

                @Override
                public void onDeviceDiscovered(BluetoothDevice device) {
                    LogUtils.info("onDeviceDiscovered name=" + device.getName());
                    isDiscoverFinished = false;
                    // Discovered addresses are matched against the stored identifier, so the
                    // identifier must be a Bluetooth address for this ever to connect.
                    if (device.getAddress().equalsIgnoreCase(sensorProDeviceInfo.getDeviceIdentify())) {
                        isDiscovered = true;
                        connectSelectedDevice(device, callback);
                    }
                }

                @Override
                public void onDeviceDiscoveryFinished() {
                    isDiscoverFinished = true;
                    if (!isDiscovered) {
                        callback.onResponse(120005, "can not discover distinct device");
                        reportFailedState(sensorProDeviceInfo, 120005);
                    }
                }
            });
        } else {
            callback.onResponse(120003, "connect device type is not supported");
            reportFailedState(sensorProDeviceInfo, 120003);
        }
    }

    private boolean checkBluetoothState() {
        // False both when no adapter exists and when the adapter is off.
        boolean bResult = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            bResult = mBluetoothAdapter.isEnabled();
        }
        return bResult;
    }

    /**
     * 上报未连接状态
     *
     * @param deviceInfo 设备信息
     * @param errorCode  错误码
     */
    private void reportFailedState(SensorProDeviceInfo deviceInfo, int errorCode) {
        // Mutates the caller's object to state 4 before notifying, so the same instance seen by
        // listeners carries the failed state.
        deviceInfo.setDeviceConnectState(4);
        responseConnectCallback(errorCode, deviceInfo);
    }

    /**
     * 注册状态监听
     *
     * @param key      key
     * @param callback 回调
     */
    public void registerStateMonitor(String key, SensorProDeviceStateCallback callback) {
        synchronized (lockObject) {
            // Recreates the map only if it is null; the constructor always creates it.
            if (mDeviceStateCallbacks == null) {
                mDeviceStateCallbacks = new HashMap<String, SensorProDeviceStateCallback>();
            }
            mDeviceStateCallbacks.put(key, callback);
        }
    }

    /**
     * 移除状态监听
     *
     * @param key key
     */
    public void removeStateMonitor(String key) {
        synchronized (lockObject) {
            // Removing an unknown key does nothing.
            mDeviceStateCallbacks.remove(key);
        }
    }

    /**
     * 移除当前连接设备
     *
     * @param deviceInfo 设备信息
     * @param callback   回调
     */
    public void removeConnectedDevice(SensorProDeviceInfo deviceInfo, SensorProCallback<String> callback) {
        // As in disConnect, refuses only when another device is connected, but here the caller
        // still gets code 0 with no payload.
        if (getConnectDeviceInfo() != null
                && !getConnectDeviceInfo().getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
            LogUtils.error(TAG, "device not connect");
            callback.onResponse(0, null);
            return;
        }
        // getDeviceInfo never returns null, so an unknown identifier hands the placeholder from
        // createDevice to removeUsedDevice.
        DeviceInfo unBondDevice = getDeviceInfo(deviceInfo.getDeviceIdentify());
        if (unBondDevice != null) {
            mHWDeviceMgr.removeUsedDevice(unBondDevice);
        } else {
            LogUtils.error(TAG, "device not error.");
        }

        // Clearing the target before stopping means the monitor has nothing left to reconnect to.
        deviceStatusMonitor.setReconnectDeviceIdentify("");
        deviceStatusMonitor.stopReconnect();
        callback.onResponse(0, null);
    }

    /**
     * 启动重连
     *
     * @param deviceInfo 设备信息
     * @param param      重连参数
     */
    public void startReConnectThread(SensorProDeviceInfo deviceInfo, int param) {
        // Builds a minimal record with only identifier, name and Bluetooth type, which is what the
        // monitor is handed to reconnect.
        DeviceInfo reconnectDevice = new DeviceInfo();
        reconnectDevice.setDeviceIdentify(deviceInfo.getDeviceIdentify());
        reconnectDevice.setDeviceName(deviceInfo.getDeviceName());
        SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(),
                deviceInfo.getDeviceName());
        // Names without a support entry are ignored silently: no callback and no state report.
        if (supportVersion == null) {
            return;
        }
        reconnectDevice.setDeviceBTType(supportVersion.getBTType());
        deviceStatusMonitor.setReconnectDeviceIdentify(deviceInfo.getDeviceIdentify());
        // param is passed unchanged to the monitor, whose handling of it lives in
        // DeviceStatusMonitor.
        deviceStatusMonitor.tryToReconnect(reconnectDevice, param);
    }

    private SensorProDeviceInfo createSensorProDeviceInfo(DeviceInfo deviceInfo) {
        SensorProDeviceInfo sensorProDeviceInfo = new SensorProDeviceInfo();
        sensorProDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
        sensorProDeviceInfo.setDeviceIdentify(deviceInfo.getDeviceIdentify());
        sensorProDeviceInfo.setDeviceConnectState(deviceInfo.getDeviceConnectState());
        sensorProDeviceInfo.setVersion(deviceInfo.getDeviceSoftVersion());
        sensorProDeviceInfo.setProductType(deviceInfo.getProductType());
        sensorProDeviceInfo.setDeviceModel(deviceInfo.getDeviceModel());
        sensorProDeviceInfo.setUUID(deviceInfo.getUUID());
        sensorProDeviceInfo.setReturnCode(deviceInfo.getReturnCode());
        // 设置设备类型
        sensorProDeviceInfo.setDeviceItemType(
                CheckUtils.getDeviceItemType(SensorApplication.getContext(), deviceInfo.getDeviceName()));
        return sensorProDeviceInfo;
    }

    /**
     * 断开连接设备
     */
    public void disConnect() {
        // Only a device in state 2 is disconnected; the reconnect target is cleared and
        // reconnecting stopped even when nothing was connected.
        DeviceInfo deviceInfo = getConnectDeviceInfo();
        if (deviceInfo != null) {
            mHWDeviceMgr.disconnectBTDevice(deviceInfo.getDeviceIdentify());
        }

        deviceStatusMonitor.setReconnectDeviceIdentify("");
        deviceStatusMonitor.stopReconnect();
    }

    /**
     * 连接选中设备
     *
     * @param device   对象
     * @param callback 回调
     */
    public void connectSelectedDevice(BluetoothDevice device, SensorProCallback<String> callback) {
        // Support is checked by name; an unsupported name fails with 120003 before the scan list
        // is read.
        if (!CheckUtils.checkSupport(SensorApplication.getContext(), device.getName())) {
            callback.onResponse(120003, "connect device type is not supported");
            return;
        }

        boolean bScaned = false;
        List<BluetoothDevice> scanResults = mHWDeviceMgr.getScanResult();
        // The device must appear in the manager's current scan results by address,
        // case-insensitively; otherwise the caller gets 120005.
        for (BluetoothDevice scanDevice : scanResults) {
            if (scanDevice.getAddress().equalsIgnoreCase(device.getAddress())) {
                bScaned = true;
                break;
            }
        }

        if (bScaned) {
            // Reconnecting is stopped first so the monitor does not compete with this explicit
            // connect.
            deviceStatusMonitor.stopReconnect();
            mHWDeviceMgr.connectSelectedDevice(device);

            // With the clear_udid preference unset the caller gets 0 at once; with it set, the
            // callback is handed to HWDeviceMgr, which answers it later.
            if (!checkClearUdid()) {
                callback.onResponse(0, "");
            } else {
                HWDeviceMgr.getInstance().setClearUdidCallback(callback);
            }
        } else {
            callback.onResponse(120005, "connect device is not scan device");
        }
    }

    /**
     * 判断是否清除UDID
     *
     * @return bool
     */
    private boolean checkClearUdid() {
        // Reads the private preference file used by the Bluetooth layer; a missing key counts as
        // false.
        SharedPreferences userInfo = SensorApplication.getContext().getSharedPreferences(
                "btsdk_sharedpreferences_name1", 0);
        return userInfo.getBoolean("clear_udid", false);
    }

    private void discoverDevice(int btType, SensorProDeviceDiscoverCallback callback) {
        // Type 2 scans need coarse location permission; without it the callback gets 120006 and no
        // scan starts.
        if (btType == 2 && !checkPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onFailure(120006);
            return;
        }
        // No name filter and one expected type, so every device is forwarded and the first finish
        // or cancel is passed on.
        IBTDeviceDiscoverCallback btDeviceDiscoverListener = createDiscoverCallback(null, callback, 1);
        mHWDeviceMgr.startScanDevices(btType, btDeviceDiscoverListener);
    }

    /**
     * 扫描支持的设备
     *
     * @param filterNameList 设备名
     * @param callback       回调
     */
    public void discoverDevice(
            List<String> filterNameList, final SensorProDeviceDiscoverCallback callback) {
        // The list must hold at least one name: the first name alone decides the support check and
        // the permission check.
        if (filterNameList.isEmpty()) {
            callback.onFailure(120003);
            return;
        }

        LogUtils.info(TAG, "begin to scan device,support=" + filterNameList.get(0));
        if (!checkBluetoothState()) {
            callback.onFailure(120004);
            return;
        }
        String support = filterNameList.get(0);
        if (!CheckUtils.checkSupport(SensorApplication.getContext(), support)) {
            callback.onFailure(120001);
            return;
        }
        SupportVersion mSupportVersion = CheckUtils.getSupport(SensorApplication.getContext(), support);

        //判断是否同时包含经典蓝牙和BLE设备
        Set<Integer> set = new HashSet<>();

        LogUtils.info(TAG, "btTypeSet size filterNameList :" + JSON.toJSONString(filterNameList));

        // Collects the distinct Bluetooth types of all supported names; names without a support
        // entry add nothing.
        for (String item : filterNameList) {
            SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(), item);
            if (supportVersion != null) {
                set.add(supportVersion.getBTType());
            }
        }

        // Only the first name's type is checked for permission, so a type 2 name later in the list
        // does not trigger this check.
        if (mSupportVersion.getBTType() == 2
                && !checkPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onFailure(120006);
            return;
        }

        // A new list per scan means duplicates are dropped only within this scan.
        mBTDeviceList = new ArrayList<>();

        IBTDeviceDiscoverCallback btDeviceDiscoverListener = createDiscoverCallback(filterNameList, callback, set.size());

        LogUtils.info(TAG, "btTypeSet size:" + set.size() + "; " + JSON.toJSONString(set));
        // One type is scanned directly; mixed types use scan type 3, and the callback waits for
        // that many finish or cancel events, e.g. types {1, 2} forward finish only on the second
        // onDeviceDiscoveryFinished.
        if (set.size() == 1) {
            int btType = (int) set.iterator().next();
            LogUtils.info(TAG, "btType:" + btType);
            mHWDeviceMgr.startScanDevices(btType, btDeviceDiscoverListener);
        } else {
            mHWDeviceMgr.startScanDevices(3, btDeviceDiscoverListener);
        }
    }

    private IBTDeviceDiscoverCallback createDiscoverCallback(
            final List<String> filterNameList,
            final SensorProDeviceDiscoverCallback callback,
            final int bTTypeSize) {
        return new IBTDeviceDiscoverCallback() {
            // Counters are per scan, since each scan gets its own callback object; count tracks
            // finishes and cancelCount tracks cancels.
            private int count = 0;
            private int cancelCount = 0;

            @Override
            public void onDeviceDiscovered(BluetoothDevice device) {
                if (device == null) {
                    return;
                }

                LogUtils.info(TAG, "onDeviceDiscovered name=" + device.getName());
                // With a filter, a device passes only if it has a non-empty name, the name
                // contains a filter entry and its address was not reported yet; without a filter
                // every non-null device passes.
                if (filterNameList != null && !filterNameList.isEmpty()) {
                    if (!TextUtils.isEmpty(device.getName())
                            && checkFilterDevice(device, filterNameList)
                            && !distinctDevice(device)) {
                        LogUtils.info(TAG, "add name=" + device.getName());
                        mBTDeviceList.add(device);
                        callback.onDeviceDiscovered(device);
                    }
                } else {
                    callback.onDeviceDiscovered(device);
                }
            }

            @Override
            public void onDeviceDiscoveryFinished() {
                count++;
                LogUtils.info(TAG, "onDeviceDiscoveryFinished count" + count);
                // Finish is forwarded only when the count equals the number of expected types;
                // further finishes beyond that are only logged.
                if (count == bTTypeSize) {
                    callback.onDeviceDiscoveryFinished();
                } else {
                    LogUtils.info(TAG, "onDeviceDiscoveryFinished");
                }
            }

            @Override
            public void onDeviceDiscoveryCanceled() {
                cancelCount++;
                LogUtils.info(TAG, "onDeviceDiscoveryCanceled count " + cancelCount);
                if (cancelCount == bTTypeSize) {
                    LogUtils.info(TAG, "onDeviceDiscoveryCanceled");
                    callback.onDeviceDiscoveryCanceled();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.error(TAG, "discover failed");
                callback.onFailure(errorCode);
            }
        };
    }

    /**
     * 过滤名字不匹配的设备
     *
     * @param device         蓝牙设备对象
     * @param filterNameList 设备名字列表
     * @return boolean
     */
    private boolean checkFilterDevice(BluetoothDevice device, List<String> filterNameList) {
        boolean result = false;
        for (String item : filterNameList) {
            // Matching is a case-insensitive substring test, so a filter "abc" accepts a device
            // named "XABC-12".
            if (device.getName().toLowerCase().contains(item.toLowerCase())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 去重复设备
     *
     * @param device 蓝牙设备对象
     * @return boolean
     */
    private boolean distinctDevice(BluetoothDevice device) {
        // Exact, case-sensitive address comparison against devices already reported in this scan;
        // null entries and null addresses are skipped.
        for (BluetoothDevice item : mBTDeviceList) {
            if (item != null
                    && item.getAddress() != null
                    && item.getAddress().equals(device.getAddress())) {
                LogUtils.info(TAG, "repeat deviceName=" + device.getName());
                return true;
            }
        }
        return false;
    }

    /**
     * 取消查找设备
     */
    public void cancelBTDeviceDiscovery() {
        // Delegates to the manager; cancellation reaches callers through the
        // onDeviceDiscoveryCanceled counting above.
        mHWDeviceMgr.cancelBTDeviceDiscovery();
    }
}
