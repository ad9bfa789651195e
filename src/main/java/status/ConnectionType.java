package status;

/**
 * Bluetooth transport of a device, in the order of Android's device types (classic, LE, dual).
 */
public enum ConnectionType {
    BTH,
    BLE,
    DUAL
}
