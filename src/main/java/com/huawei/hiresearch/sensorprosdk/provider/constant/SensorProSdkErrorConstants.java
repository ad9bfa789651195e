package com.huawei.hiresearch.sensorprosdk.provider.constant;

/**
 * s18错误返回码
 *
 */
public class SensorProSdkErrorConstants {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;

    /**
     * 终端应用未授权
     */
    public static final int APP_NOT_VERIFY = 120001;

    /**
     * 授权信息仍然在进行中
     */
    public static final int APP_NOT_AUTH = 120002;

    /**
     * 错误的参数
     */
    public static final int SDK_PARAM_ERROR = 120003;

    /**
     * 蓝牙开关未打开
     */
    public static final int BLUETOOTH_STATUS_CLOSE = 120004;

    /**
     * 设备连接超过SDK内置的超时时间
     */
    public static final int DEVICE_CONNECT_FAILED_ENTERNAL = 120005;

    /**
     * 没有扫描权限
     */
    public static final int LOCATION_PERMISSION_DENIED = 120006;

    /**
     * 设备未连接
     */
    public static final int DEVICE_NOT_CONNECTED = 120007;

    /**
     * 数据已经在同步中
     */
    public static final int DATA_SYNCING = 120008;

    /**
     * 设备不支持
     */
    public static final int NOT_SUPPORT = 120009;

    /**
     * 设备未断开
     */
    public static final int DEVICE_DISCONNECT_ERR = 120012;

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 129999;

    /**
     * 传递进来的deviceID和我们自己计算的Mac不一致
     */
    public static final int CHECK_MAC_ERR = 130000;

    /**
     * 数据清理中
     */
    public static final int ERR_UDID_CLEARING = 130001;

    /**
     * 清除数据失败
     */
    public static final int CLEAR_ERR = 130002;
}
