/*
 * Holds the integer codes used in Bluetooth commands: operation kinds, service types, command ids
 * for the device-management and motion-detection services, and the allowed request-id range.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

public class BTCommandID {
    public static final int OPERATION_GET = 1;
    public static final int OPERATION_POST = 2;

    public static final int DEVICE_MANAGEMENT_ALARM_INDEX = 8;
    public static final int DEVICE_MANAGEMENT_ALARM_ENABLE = 9;
    public static final int DEVICE_MANAGEMENT_ALARM_TIME = 10;
    public static final int DEVICE_MANAGEMENT_ALARM_CYCLE = 11;

    public static final int MIN_REQUEST_ID = 0;
    /**
     * Request ids run from 0 to 255 inclusive, the range of one unsigned byte.
     */
    public static final int MAX_REQUEST_ID = 255;

    public static final int SERVICETYPE_DEVICE_MANAGEMENT = 1;
    public static final int SERVICETYPE_MOTION_DETECTION = 7;

    public static final int MOTION_DETECTION_MOTION_TYPE = 15;
    public static final int MOTION_DETECTION_STEP = 16;
    public static final int MOTION_DETECTION_CALORIE = 17;
    public static final int MOTION_DETECTION_DISTANCE = 18;

    public static final int MOTION_DETECTION_REALTIME_FRAME = 48;

    // Key material components; placeholder values
    static final byte[] ROOT_IV_COMID = {0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * These arrays are visible only within btcommon; the first three hold five bytes and the last
     * two hold four.
     */
    static final byte[] C1_COMID = {0x00, 0x00, 0x00, 0x00, 0x00};
    static final byte[] C2_COMID = {0x00, 0x00, 0x00, 0x00, 0x00};
    static final byte[] C1_COMID_2 = {0x00, 0x00, 0x00, 0x00};
    static final byte[] C2_COMID_2 = {0x00, 0x00, 0x00, 0x00};
}
