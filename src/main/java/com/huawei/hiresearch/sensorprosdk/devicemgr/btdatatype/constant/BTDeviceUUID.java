package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 蓝牙设备 UUID 常量。
 */
public class BTDeviceUUID {
    /** serviceBleUuid. */
    public static final String STRING_BLE_SERVICE_UUID = "0000fe86-0000-1000-8000-00805f9b34fb";

    /** writeBleUUid. */
    public static final String STRING_BLE_W_CHARACTERISTIC_UUID = "0000fe01-0000-1000-8000-00805f9b34fb";

    /** readBleUUid. */
    public static final String STRING_BLE_N_CHARACTERISTIC_UUID = "0000fe02-0000-1000-8000-00805f9b34fb";

    /** writeBle2UUid. */
    public static final String STRING_BLE_W2_CHARACTERISTIC_UUID = "0000fe03-0000-1000-8000-00805f9b34fb";

    /** readBle2UUid. */
    public static final String STRING_BLE_N2_CHARACTERISTIC_UUID = "0000fe04-0000-1000-8000-00805f9b34fb";

    /** bleCharacteristicC. */
    public static final String STRING_BLE_C_CHARACTERISTIC_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /** serviceB0Uuid. */
    public static final String STRING_B0_SERVICE_UUID = "00000200-0000-1000-8000-00805F9B34FB";

    /** serviceB1Uuid. */
    public static final String STRING_SPP_B1_UUID = "82ff3820-8411-400c-b85a-55bdb32cf056";

    /** writeB0UUid. */
    public static final String STRING_B0_W_CHARACTERISTIC_UUID = "00000203-0000-1000-8000-00805F9B34FB";

    /** readB0UUid. */
    public static final String STRING_B0_N_CHARACTERISTIC_UUID = "00000202-0000-1000-8000-00805F9B34FB";

    /** serviceN1Uuid. */
    public static final String STRING_SPP_N1_UUID = "82ff3820-8411-400c-b85a-55bdb32cf059";

    /** serviceB2Uuid. */
    public static final String STRING_SPP_B2_UUID = "82ff3820-8411-400c-b85a-55bdb32cf057";

    /** B3ServiceUuid. */
    public static final String STRING_SPP_B3_UUID = "82ff3820-8411-400c-b85a-55bdb32cf060";
}
