package bluetooth;

/**
 * Holds a classic Bluetooth device that pairs with the fixed PIN (SensorSession kind 8).
 */
public interface BthDeviceHolder {
    String getBluetoothDeviceAddress();
}
