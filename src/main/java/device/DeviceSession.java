package device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.Locale;

import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.BiopluxCommunication;
import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.interfaces.OnDataAvailable;
import plux.bioplux.CommunicationFactory;
import status.ConnectionState;
import status.ConnectionType;
import status.DeviceModel;

/**
 * A device the biosignal plugin was asked to connect: its address, the Bluetooth type it was given
 * (1 classic, 2 LE, 3 dual, as Android's device types), its last known state and the transport
 * talking to it.
 */
public final class DeviceSession {
    public ConnectionState state;
    public boolean enabled;
    public String address;
    public int deviceType;
    public Context context;
    public OnDataAvailable listener;
    public OnBiopluxError reporter;
    public BluetoothDevice device;
    public BiopluxCommunication communication;

    /**
     * Creates the transport for the device's Bluetooth type and model (named by the device's
     * Bluetooth name where it names one, else a biosignalsplux).
     */
    @SuppressLint("MissingPermission")
    public void setUpCommunication() throws PLUXException {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (device == null && adapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            device = adapter.getRemoteDevice(address);
        }
        ConnectionType type = deviceType >= 1 && deviceType <= 3 ? ConnectionType.values()[deviceType - 1] : null;
        communication = CommunicationFactory.createCommunication(modelOf(device), type, context, listener, reporter);
    }

    @SuppressLint("MissingPermission")
    private static DeviceModel modelOf(BluetoothDevice device) {
        String name = device == null ? null : device.getName();
        if (name != null) {
            String plain = name.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
            for (DeviceModel model : DeviceModel.values()) {
                if (plain.equals(model.name())) {
                    return model;
                }
            }
        }
        return DeviceModel.BIOSIGNALSPLUX8CH;
    }
}
