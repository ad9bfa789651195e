/*
 * Numeric IDs for the device maintenance service and its commands, plus tag values used inside
 * command payloads. Command IDs are compared with the byte at index 1 of device frames in
 * MaintenanceService.convert and dispatchPassiveData.
 */
package com.huawei.hiresearch.sensorprosdk.service.maintenance;

public class MaintenanceConstant {
    /**
     * Equals the literal serviceId 10 that MaintenanceService passes to its base class.
     */
    public static final int SERVICE_ID = 10;
    public static final int COMMAND_ID_MAINT_GET_FILE_NAME = 1;
    public static final int COMMAND_ID_MAINT_GET_PARAMETERS = 2;
    public static final int COMMAND_ID_MAINT_QUERY_FILE_INFORMATION = 3;
    public static final int COMMAND_ID_MAINT_APPLY_DATA = 4;
    /**
     * Report-data frames arrive unsolicited; they go only through dispatchPassiveData, and
     * isSupportCommand leaves this ID out.
     */
    public static final int COMMAND_ID_MAINT_REPORT_DATA = 5;
    public static final int COMMAND_ID_MAINT_FILE_VALIDITY_RESULT = 6;

    /**
     * The values in this group and the next repeat numbers used as command IDs above, so they are
     * only meaningful as tags within one command's payload, not as command bytes.
     */
    public static final int COMMAND_ID_MAINT_GET_FILE_NAME_RECEIVE_FILE_TYPE = 2;
    public static final int COMMAND_ID_MAINT_TRANSFER_BITMAP_ENABLE = 2;
    public static final int COMMAND_ID_MAINT_TRANSFER_UNIT_SIZE = 3;
    public static final int COMMAND_ID_MAINT_TIMEOUT = 5;

    public static final int COMMAND_ID_MAINT_FILE_PROTOCAL_VERSION = 1;
    public static final int COMMAND_ID_MAINT_FILE_SIZE = 2;
    public static final int COMMAND_ID_MAINT_FILE_CRC = 3;
    public static final int COMMAND_ID_MAINT_MAX_APPLY_DATA_SIZE = 4;

    /**
     * ID 9 is handled like ID 5, as passive data routed to a registered callback, while ID 10 is a
     * request-reply command handled in convert.
     */
    public static final int COMMAND_ID_CUSTOM_REALTIME_DATA = 9;
    public static final int COMMAND_ID_CUSTOM_COLLECT_UNITE = 10;

}
