/*
 * Holds one process-wide link at a time: a scan runs until cancelled, replaced or ten seconds
 * pass, then connectSelectedDevice closes any earlier GATT, records the device in the used list
 * and walks connect, service discovery and notification setup before reporting state 2. Commands
 * queue as frames and go out one write at a time, each completion releasing the next. Per-link
 * state (GATT handle, write characteristic, queue, slice buffer, isWriting) is reset together by
 * closeGatt, and stale GATT events are dropped by comparing against bluetoothGatt. The used list
 * is saved as JSON after each change and reloaded, with every connect state reset, when the
 * singleton is built.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.BLEScanCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceMonitorCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant.BTDeviceUUID;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceCommand;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceSliceResponse;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.LinkLayerVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.btlinklayerwrap.BTDeviceDataWrapBase;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.btlinklayerwrap.BTDeviceV1ProtocolDataWrap;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.DispatchManager;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙设备管理：扫描、连接、断开、已用设备列表与命令收发（BLE GATT）。
 * <p>
 * 下发的命令为 [serviceId, commandId, TLV...]，按 V1 链路层组包后写入设备的写特征；
 * 设备从通知特征回复，解包（含切片重组）后交给 {@link DispatchManager#dispatch}。
 * 所有状态变化与回复都在主线程上报。
 */
public class HWDeviceMgr {
    private static final String TAG = "HWDeviceMgr";

    /**
     * Preference file and key holding usedDevices as a JSON array; renaming either one hides the
     * list saved earlier.
     */
    private static final String SP_NAME = "btsdk_sharedpreferences_name1";

    private static final String SP_KEY_USED_DEVICES = "used_device_list";

    /**
     * 单次扫描时长
     */
    private static final long SCAN_PERIOD_MS = 10000L;

    /**
     * BLE 默认 MTU 23 减去 ATT 头 3 字节
     */
    private static final int BLE_MAX_FRAME_SIZE = 20;

    /**
     * Created on the first getInstance call; the synchronized getInstance keeps it to one object.
     */
    private static HWDeviceMgr instance;

    /**
     * Main-looper handler; GATT events, queued writes and scan results are posted here, so
     * sendQueue, isWriting and sliceBuffer change on one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write so updateState can loop over monitors while another thread registers one.
     */
    private final List<IBTDeviceMonitorCallback> monitorCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Devices of the running scan, one per address; guarded by its own monitor because
     * getScanResult may copy it from any thread.
     */
    private final List<BluetoothDevice> scanResult = new ArrayList<>();

    /**
     * Guarded by its own monitor; every change is followed by saveUsedDevices while the lock is
     * still held.
     */
    private final List<DeviceInfo> usedDevices = new ArrayList<>();

    /**
     * Frames already wrapped for the link, written one at a time in order; closeGatt and a refused
     * write empty it.
     */
    private final LinkedList<byte[]> sendQueue = new LinkedList<>();

    /**
     * Built with the 20-byte frame size; the same object wraps outgoing commands and parses
     * incoming frames.
     */
    private final BTDeviceDataWrapBase dataWrap = new BTDeviceV1ProtocolDataWrap(BLE_MAX_FRAME_SIZE);

    /**
     * Collects the pieces of a sliced reply until the piece marked receivedAll arrives.
     */
    private final ByteArrayOutputStream sliceBuffer = new ByteArrayOutputStream();

    /**
     * Set by updateState: 1 while connecting, 2 once notifications are on, 3 when a connected link
     * drops, 4 when connecting fails; 0 until the first connect.
     */
    private int mDeviceConnectState = 0;

    /**
     * Device of the latest connectSelectedDevice call; kept after a disconnect so its final state
     * can still be reported.
     */
    private DeviceInfo currentDevice;

    /**
     * Null when there is no link; GATT events compare their gatt to it, so events from a closed
     * link are dropped.
     */
    private BluetoothGatt bluetoothGatt;

    /**
     * Set by onLinkReady; while it is null, writeNext leaves frames in the queue.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * True from an accepted writeCharacteristic call until onCharacteristicWrite, so only one
     * write is outstanding.
     */
    private boolean isWriting = false;

    /**
     * Caller's callback of the running scan; cleared by stopScan so late results of an ended scan
     * are dropped in onScanDevice.
     */
    private IBTDeviceDiscoverCallback discoverCallback;

    /**
     * Non-null only while a BLE scan runs; stopScan stops it and counts it as one ended scan.
     */
    private BLEScanCallback bleScanCallback;

    /**
     * Non-null only while classic discovery runs; stopScan unregisters it and counts it as one
     * ended scan.
     */
    private BroadcastReceiver classicScanReceiver;

    /**
     * Receives the outcome of later connect attempts until clearUdidCallback; see updateState.
     */
    private SensorProCallback<String> clearUdidCallback;

    /**
     * Posted by startScanDevices and removed by stopScan; when it fires the scan ends as finished,
     * not cancelled.
     */
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan(false);
        }
    };

    /**
     * Loads the saved list once; if SensorApplication has no context yet, the list starts empty
     * and is not loaded later.
     */
    private HWDeviceMgr() {
        loadUsedDevices();
    }

    /**
     * 获取实例
     *
     * @return HWDeviceMgr
     */
    public static synchronized HWDeviceMgr getInstance() {
        if (instance == null) {
            instance = new HWDeviceMgr();
        }
        return instance;
    }

    /**
     * 当前设备的连接状态（见 DeviceConnectState，2 为已连接）
     *
     * @return 连接状态
     */
    public int getmDeviceConnectState() {
        return mDeviceConnectState;
    }

    /**
     * 已使用（连接过）的设备列表，重启后从本地存储恢复
     *
     * @return 设备列表
     */
    public List<DeviceInfo> getUsedDeviceList() {
        // Returns a copy, so callers cannot change the list behind the lock.
        synchronized (usedDevices) {
            return new ArrayList<>(usedDevices);
        }
    }

    /**
     * 删除已使用设备；若是当前设备则先断开
     *
     * @param deviceInfo 设备信息
     */
    public void removeUsedDevice(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        // Only starts the disconnect; the state change arrives later through the GATT callback.
        if (currentDevice != null && currentDevice.getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
            disconnectBTDevice(deviceInfo.getDeviceIdentify());
        }
        synchronized (usedDevices) {
            // Walks backwards so remove(i) does not skip the next entry; every entry with the same
            // identifier, in any letter case, is removed.
            for (int i = usedDevices.size() - 1; i >= 0; i--) {
                if (usedDevices.get(i).getDeviceIdentify().equalsIgnoreCase(deviceInfo.getDeviceIdentify())) {
                    usedDevices.remove(i);
                }
            }
            saveUsedDevices();
        }
    }

    /**
     * 注册设备连接状态监听
     *
     * @param callback 回调
     */
    public void registerDeviceMonitor(IBTDeviceMonitorCallback callback) {
        // Ignores null and a callback already registered, so each one is told once per change.
        if (callback != null && !monitorCallbacks.contains(callback)) {
            monitorCallbacks.add(callback);
        }
    }

    /**
     * 扫描设备
     *
     * @param btType 1 经典蓝牙，2 BLE，3 两者
     * @param callback 回调
     */
    public void startScanDevices(int btType, IBTDeviceDiscoverCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Fails with 120004, leaving any running scan alone, when there is no adapter or it is
        // off.
        if (adapter == null || !adapter.isEnabled()) {
            callback.onFailure(120004, "bluetooth is closed");
            return;
        }
        // Ends any earlier scan first, telling its callback it was cancelled, before this callback
        // replaces it.
        stopScan(true);
        synchronized (scanResult) {
            scanResult.clear();
        }
        discoverCallback = callback;
        // Wraps the caller's callback: discovered devices are posted to the handler for dedup in
        // onScanDevice; other events pass straight through.
        IBTDeviceDiscoverCallback collector = new IBTDeviceDiscoverCallback() {
            @Override
            public void onFailure(int code, String reason) {
                callback.onFailure(code, reason);
            }

            @Override
            public void onDeviceDiscovered(BluetoothDevice device) {
                handler.post(() -> onScanDevice(callback, device));
            }

            @Override
            public void onDeviceDiscoveryFinished() {
                callback.onDeviceDiscoveryFinished();
            }

            @Override
            public void onDeviceDiscoveryCanceled() {
                callback.onDeviceDiscoveryCanceled();
            }
        };
        // Types 2 and 3 start BLE; if that fails the method returns with 120003, so with type 3
        // neither classic discovery nor the timeout is started.
        if (btType == 2 || btType == 3) {
            bleScanCallback = new BLEScanCallback(collector);
            if (!adapter.startLeScan(bleScanCallback)) {
                bleScanCallback = null;
                callback.onFailure(120003, "ble scan failed");
                return;
            }
        }
        if (btType == 1 || btType == 3) {
            startClassicDiscovery(adapter, collector);
        }
        // One timeout covers both scan kinds.
        handler.postDelayed(scanTimeout, SCAN_PERIOD_MS);
    }

    /**
     * Drops results once discoverCallback no longer matches, that is after the scan was stopped or
     * replaced, and drops a repeat of an address already seen, in any letter case.
     */
    private void onScanDevice(IBTDeviceDiscoverCallback callback, BluetoothDevice device) {
        if (device == null || callback != discoverCallback) {
            return;
        }
        synchronized (scanResult) {
            for (BluetoothDevice item : scanResult) {
                if (item.getAddress().equalsIgnoreCase(device.getAddress())) {
                    return;
                }
            }
            scanResult.add(device);
        }
        // Called outside the lock so the caller's code cannot block getScanResult.
        callback.onDeviceDiscovered(device);
    }

    private void startClassicDiscovery(BluetoothAdapter adapter, IBTDeviceDiscoverCallback collector) {
        // Only ACTION_FOUND is handled; each found device goes through the same collector as BLE
        // results.
        classicScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    collector.onDeviceDiscovered(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                }
            }
        };
        // Registered on the application context and unregistered by stopScan.
        SensorApplication.getContext().registerReceiver(classicScanReceiver,
                new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
    }

    /**
     * 结束扫描：每种扫描各上报一次结束或取消
     */
    private void stopScan(boolean isCanceled) {
        // Example: a type-3 scan timing out gives scans 2, so onDeviceDiscoveryFinished is called
        // twice; cancelling it gives two onDeviceDiscoveryCanceled calls instead.
        handler.removeCallbacks(scanTimeout);
        IBTDeviceDiscoverCallback callback = discoverCallback;
        // Cleared before stopping so results already posted to the handler are ignored by
        // onScanDevice.
        discoverCallback = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int scans = 0;
        if (bleScanCallback != null) {
            if (adapter != null) {
                adapter.stopLeScan(bleScanCallback);
            }
            bleScanCallback = null;
            scans++;
        }
        if (classicScanReceiver != null) {
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            SensorApplication.getContext().unregisterReceiver(classicScanReceiver);
            classicScanReceiver = null;
            scans++;
        }
        // With no scan callback, as on a connect with no scan running, the scans are still stopped
        // but nothing is reported.
        if (callback == null) {
            return;
        }
        for (int i = 0; i < scans; i++) {
            if (isCanceled) {
                callback.onDeviceDiscoveryCanceled();
            } else {
                callback.onDeviceDiscoveryFinished();
            }
        }
    }

    /**
     * 取消扫描
     */
    public void cancelBTDeviceDiscovery() {
        stopScan(true);
    }

    /**
     * 最近一次扫描发现的设备
     *
     * @return 设备列表
     */
    public List<BluetoothDevice> getScanResult() {
        synchronized (scanResult) {
            return new ArrayList<>(scanResult);
        }
    }

    /**
     * 连接设备，结果经状态监听上报
     *
     * @param device 蓝牙设备
     */
    public void connectSelectedDevice(BluetoothDevice device) {
        // Ends any scan and releases the earlier link without waiting for a disconnect event, so
        // no state change is reported for the old link.
        stopScan(true);
        closeGatt();
        DeviceInfo deviceInfo = null;
        synchronized (usedDevices) {
            // Matches by address ignoring case; any other device marked connected becomes 3, and
            // every entry is made inactive before the chosen one is set active.
            for (DeviceInfo item : usedDevices) {
                if (item.getDeviceIdentify().equalsIgnoreCase(device.getAddress())) {
                    deviceInfo = item;
                } else if (item.getDeviceConnectState() == 2) {
                    item.setDeviceConnectState(3);
                }
                item.setDeviceActiveState(0);
            }
            // A device not seen before is appended with its address as identifier.
            if (deviceInfo == null) {
                deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceIdentify(device.getAddress());
                usedDevices.add(deviceInfo);
            }
            if (device.getName() != null) {
                deviceInfo.setDeviceName(device.getName());
            }
            // Support info is looked up by device name; when none is found the BT type and product
            // type keep their earlier values.
            SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(), device.getName());
            if (supportVersion != null) {
                deviceInfo.setDeviceBTType(supportVersion.getBTType());
                deviceInfo.setProductType(supportVersion.getDeviceItemType());
            }
            deviceInfo.setDeviceProtocol(LinkLayerVersion.LINK_LAYER_V1);
            deviceInfo.setDeviceActiveState(1);
            // Saved before connecting, so the device stays in the list even if the connect fails.
            saveUsedDevices();
        }
        currentDevice = deviceInfo;
        // State 1 is reported before connectGatt so monitors see the attempt even if the call
        // fails at once.
        updateState(1);
        // No auto-connect and LE transport; results come back through gattCallback.
        bluetoothGatt = device.connectGatt(SensorApplication.getContext(), false, gattCallback,
                BluetoothDevice.TRANSPORT_LE);
        // connectGatt returned no object, so the attempt ends at once as failed.
        if (bluetoothGatt == null) {
            updateState(4);
        }
    }

    /**
     * 断开设备
     *
     * @param identify 设备地址
     */
    public void disconnectBTDevice(String identify) {
        // Only the current device can be disconnected; another identifier, or none, is ignored.
        if (currentDevice == null || identify == null || !currentDevice.getDeviceIdentify().equalsIgnoreCase(identify)) {
            return;
        }
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null) {
            return;
        }
        // The state becomes 3 or 4 when onConnectionStateChange reports the disconnect.
        gatt.disconnect();
    }

    /**
     * 发送命令
     *
     * @param command 命令
     */
    public void sendDeviceData(BTDeviceCommand command) {
        if (command == null) {
            return;
        }
        byte[] content = command.getDataContent();
        int contentLen = content == null ? 0 : content.length;
        // Payload is service id, command id, then the content; for example service 1, command 2,
        // content {03,04} gives {01,02,03,04}. Each id keeps only its low 8 bits.
        byte[] payload = new byte[2 + contentLen];
        payload[0] = (byte) command.getServiceID();
        payload[1] = (byte) command.getCommandID();
        if (contentLen > 0) {
            System.arraycopy(content, 0, payload, 2, contentLen);
        }
        LogUtils.info(TAG, "send: " + HEXUtils.byteToHex(payload));
        // Null means the wrapper produced no frames, and the command is dropped with no report.
        List<byte[]> packets = dataWrap.wrapCommandPackets(payload.length, payload);
        if (packets == null) {
            return;
        }
        // Queue changes happen on the handler, the same thread that handles write completions.
        handler.post(() -> {
            sendQueue.addAll(packets);
            writeNext();
        });
    }

    /**
     * Sends at most one frame; the next waits for onCharacteristicWrite. Without a link or write
     * characteristic the frames stay queued.
     */
    private void writeNext() {
        if (isWriting || sendQueue.isEmpty() || bluetoothGatt == null || writeCharacteristic == null) {
            return;
        }
        byte[] packet = sendQueue.poll();
        writeCharacteristic.setValue(packet);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // The return value only says the write was accepted; isWriting stays true until the write
        // callback.
        isWriting = bluetoothGatt.writeCharacteristic(writeCharacteristic);
        if (!isWriting) {
            LogUtils.error(TAG, "write characteristic failed");
            // A refused write drops every queued frame, including those of later commands.
            sendQueue.clear();
        }
    }

    /**
     * 设置清除 UDID 时等待连接结果的回调
     *
     * @param callback 回调
     */
    public void setClearUdidCallback(SensorProCallback<String> callback) {
        // Not cleared by updateState, so it is told of every later qualifying state change until
        // clearUdidCallback runs.
        clearUdidCallback = callback;
    }

    /**
     * 清除等待连接结果的回调
     */
    public void clearUdidCallback() {
        clearUdidCallback = null;
    }

    private void onFrameReceived(byte[] frame) {
        // Null means the frame was not understood; it is logged and dropped.
        List<BTDeviceSliceResponse> responses = dataWrap.parseResponsePacket(frame.length, frame);
        if (responses == null) {
            LogUtils.warn(TAG, "discard frame: " + HEXUtils.byteToHex(frame));
            return;
        }
        for (BTDeviceSliceResponse response : responses) {
            if (response.data == null) {
                continue;
            }
            if (!response.sliced) {
                // An unsliced reply discards any half-built sliced reply before being dispatched
                // on its own.
                sliceBuffer.reset();
                DispatchManager.getInstance().dispatch(currentDevice, 0, response.data);
            } else {
                // Example: slices of 3, 5 and 2 bytes, the last with receivedAll, are dispatched
                // as one 10-byte reply.
                sliceBuffer.write(response.data, 0, response.data.length);
                if (response.receivedAll) {
                    byte[] whole = sliceBuffer.toByteArray();
                    sliceBuffer.reset();
                    DispatchManager.getInstance().dispatch(currentDevice, 0, whole);
                }
            }
        }
    }

    /**
     * Runs after service discovery: finds the service and both characteristics, turns on local
     * notifications, then writes the notification descriptor; onDescriptorWrite reports the
     * result.
     */
    private void onLinkReady(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID.fromString(BTDeviceUUID.STRING_BLE_SERVICE_UUID));
        BluetoothGattCharacteristic notifyCharacteristic = service == null ? null
                : service.getCharacteristic(UUID.fromString(BTDeviceUUID.STRING_BLE_N_CHARACTERISTIC_UUID));
        writeCharacteristic = service == null ? null
                : service.getCharacteristic(UUID.fromString(BTDeviceUUID.STRING_BLE_W_CHARACTERISTIC_UUID));
        // Missing parts or a refused notification switch end the link; the disconnect event then
        // reports state 4, since the state is still 1.
        if (notifyCharacteristic == null || writeCharacteristic == null
                || !gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
            LogUtils.error(TAG, "device service not found");
            gatt.disconnect();
            return;
        }
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(
                UUID.fromString(BTDeviceUUID.STRING_BLE_C_CHARACTERISTIC_UUID));
        // Without the descriptor there is nothing to write, so the link counts as connected at
        // once.
        if (descriptor == null) {
            updateState(2);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    /**
     * Resets all per-link state together, so a later link never sees old frames, slices or a stale
     * write flag.
     */
    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        writeCharacteristic = null;
        isWriting = false;
        sendQueue.clear();
        sliceBuffer.reset();
    }

    /**
     * The global state is set even with no current device, but monitors and the clear-UDID
     * callback are only told when there is one.
     */
    private void updateState(int state) {
        mDeviceConnectState = state;
        DeviceInfo deviceInfo = currentDevice;
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setDeviceConnectState(state);
        LogUtils.info(TAG, "device state: " + state);
        for (IBTDeviceMonitorCallback callback : monitorCallbacks) {
            callback.onDeviceConnectionStateChanged(deviceInfo);
        }
        SensorProCallback<String> udidCallback = clearUdidCallback;
        // Example: state 2 gives onResponse(0, ""); 3 or 4 give 120005; 1 gives nothing, since the
        // attempt is still running.
        if (udidCallback != null && state == 2) {
            udidCallback.onResponse(0, "");
        } else if (udidCallback != null && state != 1) {
            udidCallback.onResponse(120005, "connect device failed");
        }
    }

    /**
     * Each callback posts its work to the handler; the connection, discovery and descriptor
     * callbacks also drop events from a gatt other than bluetoothGatt.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> {
                if (gatt != bluetoothGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Connected at GATT level only; the state stays 1 until notifications are set
                    // up.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // 3 when a working link drops, 4 when it drops while connecting; closeGatt
                    // runs before the report so monitors see the link already released.
                    int state = mDeviceConnectState == 2 ? 3 : 4;
                    closeGatt();
                    updateState(state);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                if (gatt == bluetoothGatt) {
                    onLinkReady(gatt);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // Acted on only while still connecting, so a later descriptor write cannot change
                // the state.
                if (gatt == bluetoothGatt && mDeviceConnectState == 1) {
                    updateState(status == BluetoothGatt.GATT_SUCCESS ? 2 : 4);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            handler.post(() -> {
                // Any completion, whatever its status, frees the link for the next queued frame.
                isWriting = false;
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value == null) {
                return;
            }
            // Copied before posting because the characteristic object is reused and its value may
            // change before the task runs.
            byte[] frame = value.clone();
            handler.post(() -> onFrameReceived(frame));
        }
    };

    /**
     * Called only from the constructor; no context or no saved key leaves the list empty.
     */
    private void loadUsedDevices() {
        Context context = SensorApplication.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(SP_KEY_USED_DEVICES, null);
        if (json == null) {
            return;
        }
        List<DeviceInfo> list = JSON.parseArray(json, DeviceInfo.class);
        for (DeviceInfo deviceInfo : list) {
            // 重启后没有设备处于连接中
            deviceInfo.setDeviceConnectState(0);
            usedDevices.add(deviceInfo);
        }
    }

    /**
     * Rewrites the whole list as JSON; apply writes to disk in the background. Both callers hold
     * the usedDevices lock.
     */
    private void saveUsedDevices() {
        Context context = SensorApplication.getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SP_KEY_USED_DEVICES, JSON.toJSONString(usedDevices)).apply();
    }
}
