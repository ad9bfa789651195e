/*
 * Holds the numeric, string and byte-array constants for third-generation authentication:
 * device-type codes, command IDs 0x2D (45) and 0x34 (52) on common service 0x1, result codes and
 * key-derivation settings. The derivation settings pair the PBKDF2WithHmacSHA256 algorithm name
 * with 1000 iterations, a 0x100 (256) key length, a 16-byte random factor and utf-8 encoding. The
 * hex literals equal the decimals in the comments: 0x186A0 is 100000, 0x186AB is 100011 and
 * 0x186AC is 100012. Some names share a value, so a value alone cannot tell them apart. For
 * example, SECRET_KEY_UPDATE_KEY equals ERROR_CODE_SUCCESS, and BT_DEVICE_TYPE_THREE equals
 * AUTHENTIC_BT_DEVICE_TYPE_THRESS.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/** 3 代接口相关常量 */
public class HiChainLiteConstans {
    /** 鉴权认证蓝牙设备类型 */
    public static final int AUTHENTIC_BT_DEVICE_TYPE_ONE = 0x1;

    /** 表示鉴权设备类型 */
    public static final int AUTHENTIC_BT_DEVICE_VALUE = 0x1;

    /** 鉴权认证蓝牙设备类型 */
    public static final int AUTHENTIC_BT_DEVICE_TYPE_THRESS = 0x3;

    /** 鉴权认证蓝牙设备类型 */
    public static final int BT_DEVICE_TYPE_TWO = 0x2;

    /** 鉴权认证蓝牙设备类型 */
    public static final int BT_DEVICE_TYPE_THREE = 0x3;

    /** 鉴权认证蓝牙设备类型 */
    public static final int BT_DEVICE_TYPE_FOUR = 0x4;

    /** 表示鉴权设备类型 */
    public static final int AUTHENTIC_BT_DEVICE_VALUE_TWO = 0x2;

    /** 密钥更新 */
    public static final int SECRET_KEY_UPDATE_KEY = 0x186A0;

    /** 密钥丢失 */
    public static final int SECRET_KEY_LOST_KEY = 0x1;

    /** 默认 iteration 次数 1000 */
    public static final int ITERATION_DEFAULT_COUNT = 1000;

    /** 默认密钥长度 256 */
    public static final int SECRET_DEFAULT_LENGTH = 0x100;

    /** 默认字符编码 utf-8 */
    public static final String DEFAULT_ENCODE = "utf-8";

    /** 默认的密钥派生算法. */
    public static final String DEFAULT_CIPHER_AND_PADDING = "PBKDF2WithHmacSHA256";

    /** 随机因子长度 16 */
    public static final int RANDOM_PARAMETER_LEN = 16;

    /** 校验随机因子为 16 进制 */
    public static final int STR_RANDOM_VALUE_HEX_TYPE = 0x2;

    /** 校验码信息为 16 进制 */
    public static final int STR_CODE_INFO_HEX_TYPE = 0x1;

    /** 空的 Array */
    public static final byte[] EMPTY_ARRAY = new byte[0];

    /** 空字符串 */
    public static final String HICHAIN_LITE_EMPTY = "";

    /** 更新设备密钥命令 ID */
    public static final int COMMAND_ID_UPDATE_DEVICEKEY = 0x2D;

    /** 密钥丢失命令 ID */
    public static final int COMMAND_ID_LOST_KEY = 0x34;

    /** 通用服务 ID */
    public static final int COMMON_SERVICE_ID = 0x1;

    /** 倍数 2 */
    public static final int DOUBLE_COUNT = 0x2;

    /** 转换错误码 */
    public static final int ERROR_CODE_TYPE = 0x7F;

    /** 错误码，成功 100000 */
    public static final int ERROR_CODE_SUCCESS = 0x186A0;

    /** KN 无回执 100011 */
    public static final int ERROR_KN_RECEIPT = 0x186AB;

    /** 重连无回执 100012 */
    public static final int ERROR_RECONNECT_RECEIPT = 0x186AC;

    /** 取密匙子类 key 的顺序一 */
    public static final int ORDER_SECRETKEY_ONE = 0x1;

    /** 取密匙子类 key 的顺序二 */
    public static final int ORDER_SECRETKEY_TWO = 0x2;

    /** 数字零 0 */
    public static final int NUMERIC_ZERO = 0x0;

    /** 数字 2 */
    public static final int NUMERIC_TWO = 0x2;

    /** BLE 转义数据无效 */
    public static final int RESOLVE_KEY_CODE = -0x1;

    /**
     * The private constructor stops other classes from creating instances, so these members are
     * reached only through the class name.
     */
    private HiChainLiteConstans() {}
}
