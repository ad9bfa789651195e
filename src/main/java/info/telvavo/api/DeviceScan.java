package info.telvavo.api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Locale;

import app.receiver.SensorSession;
import info.telvavo.api.interfaces.IDeviceFound;

/**
 * Looks for biosignal devices: classic discovery (its ACTION_FOUND broadcasts go to a receiver of
 * kind 4) and an LE scan, both reporting the devices whose name is a biosignal device's to
 * {@link #iDeviceFound}.
 */
public final class DeviceScan {
    private static final String[] DEVICE_NAMES = {"plux", "bitalino", "muscleban", "cardioban", "respiban", "openban", "scoliosis", "fnirs", "hsat"};

    private final Context context;
    public final IDeviceFound iDeviceFound;
    private final BluetoothAdapter adapter;
    private final SensorSession receiver = new SensorSession(this, 4);
    private boolean receiverRegistered;
    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        String address = device.getAddress();
        if (testPLUXDevice(device.getName(), address) && DeviceScan.this.iDeviceFound != null) {
            DeviceScan.this.iDeviceFound.OnDeviceFound(device);
        }
    };

    public DeviceScan(Context context, IDeviceFound iDeviceFound) {
        this.context = context;
        this.iDeviceFound = iDeviceFound;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * Whether a found device is a biosignal device, by its name.
     */
    public boolean testPLUXDevice(String name, String address) {
        if (name == null || address == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String deviceName : DEVICE_NAMES) {
            if (lower.contains(deviceName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public void doDiscovery() {
        if (adapter == null) {
            Log.w("DeviceScan", "no Bluetooth adapter");
            return;
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            receiverRegistered = true;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
        adapter.startLeScan(leScanCallback);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (adapter == null) {
            return;
        }
        adapter.cancelDiscovery();
        adapter.stopLeScan(leScanCallback);
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }
}
