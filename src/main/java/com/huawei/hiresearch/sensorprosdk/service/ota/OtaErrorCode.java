package com.huawei.hiresearch.sensorprosdk.service.ota;

/**
 * OTA升级错误码
 */
public class OtaErrorCode {
    /**
     * Ota升级标志正在进行
     */
    public static final int OTA_UPGRADE_RUNNING = 150050;

    /**
     * Ota升级标志正在进行错误
     */
    public static final int OTA_UPGRADE_RUNNING_ERR = 150051;

    /**
     * Ota文件解析错误
     */
    public static final int OTA_FILE_PARSE_ERR = 150052;

    /**
     * Ota上报蓝牙错误
     */
    public static final int OTA_BT_REPORT_ERR = 150053;

    /**
     * Ota分包发送失败，分包数据丢包
     */
    public static final int OTA_BT_FILE_ERR = 150054;

    /**
     * Ota分包发送失败，电量过低
     */
    public static final int OTA_BT_BATTY_LOW_ERR = 150055;

    /**
     * Ota请求超时
     */
    public static final int OTA_TIME_OUT_ERR = 150056;
}
