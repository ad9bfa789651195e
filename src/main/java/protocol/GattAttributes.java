/*
 * Holds the UUID strings that name the device's GATT service, its command and data
 * characteristics, and the descriptor for notifications; the class is abstract and only holds
 * constants.
 */
package protocol;

/**
 * GATT service and characteristics of a bioplux BLE device.
 */
public abstract class GattAttributes {
    public static final String SERVICE_UUID = "a74026fe-1db4-48d2-8016-c3fbae66bcab";
    public static final String COMMANDS_CHARACTERISTIC_UUID = "7a0c06c1-b894-4e1b-acc9-cef3fa84d72a";
    public static final String DATA_CHARACTERISTIC_UUID = "184ab7d5-9a6c-4e54-b506-aec4e5cb0b5d";
    /**
     * The standard Bluetooth client characteristic configuration descriptor, which a client writes
     * to turn on notifications for a characteristic.
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}
