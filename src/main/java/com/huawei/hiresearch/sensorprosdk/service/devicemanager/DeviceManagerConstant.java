/*
 * Holds the service id and the three command ids that DeviceManagerService uses to send commands
 * and route replies.
 */
package com.huawei.hiresearch.sensorprosdk.service.devicemanager;

public class DeviceManagerConstant {
    public static final int SERVICE_ID_DEVICE_MANAGEMENT_SERVICE = 1;

    public static final int COMMAND_ID_GET_BATTERY = 0x08;

    public static final int COMMAND_ID_SET_DEVICE_TIME = 0x05;

    public static final int COMMAND_ID_GET_BOND_STATE = 0x1C;
}
