package info.telvavo.api.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * Told of each biosignal device a {@code DeviceScan} finds.
 */
public interface IDeviceFound {
    void OnDeviceFound(BluetoothDevice device);
}
