package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * hichain 初始化常量类
 *
 */
public class HiChainConstans {
    /** hichain 绑定时，使用默认 -1 */
    public static final int PIN_CODE_DEFAULT = -1;

    /** hichain 绑定时，默认为 0 */
    public static final int PIN_CODE_DEFAULT_VALUE = 0;

    /** hichain 配对码传输值 44 */
    public static final int PIN_CODE_TRANSFER = 44;

    /** hichain 校验类型 51 */
    public static final int AUTHENTICATE_TYPE_TRANSFER = 51;

    /** hichain 通用服务 ID 1 */
    public static final int COMMON_SERVICE_ID = 1;

    /** hichain 通用服务 ID 1 byte */
    public static final byte COMMON_SERVICE_ID1 = 1;

    /** hichain 校验类型 51 byte */
    public static final byte AUTHENTICATE_TYPE_TRANSFER1 = 51;

    /** 错误码，成功 100000 */
    public static final int ERROR_CODE_SUCCESS = 100000;

    /** 错误码类型 127 */
    public static final int ERROR_CODE_TYPE = 127;

    /** 授权失败 100004 */
    public static final int ERROR_CODE_AUTH_FAIL = 100004;

    /** 数据透传 40 */
    public static final int DATA_TRANSFER = 40;

    /** 服务报头长度 4 */
    public static final int COMMAND_HEAD_LENGTH = 4;

    /** emuiVersion mark 25 */
    public static final int EMUI_VERSION_MARK = 25;

    /** 支持 boltUdid 31 */
    public static final int SUPPORT_BOLT_UDID = 31;

    /** 支持 hichain 3 协议 */
    public static final int SUPPORT_HI_CHAIN_3 = 0x4;

    /** 支持 hichainlite bt 功能 */
    public static final int SUPPORT_HI_CHAIN_LITE_BR = 0x2;

    /** 传输类型 1 */
    public static final int TRANSFER_TYPE_ONE = 1;

    /** 传输类型 2 */
    public static final int TRANSFER_TYPE_TWO = 2;

    /** 传输类型 5 */
    public static final int TRANSFER_TYPE_FIVE = 5;

    /**
     * Constants only, never instantiated.
     */
    private HiChainConstans() {}

    /** 支持 hichain 功能 */
    public static final int SUPPORT_HI_CHAIN = 0x1;

    /** 支持 hichain 全部功能 */
    public static final int SUPPORT_HI_CHAIN_ALL = SUPPORT_HI_CHAIN_LITE_BR | SUPPORT_HI_CHAIN;

    /** 支持 hichainlite 低功耗蓝牙 */
    public static final int SUPPORT_HI_CHAIN_LITE_BLE = 0x8;

    /**
     * hichain 字符长度
     */
    public static final int HEX_LENGTH = 2;
}
