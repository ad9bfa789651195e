package com.huawei.hiresearch.sensorprosdk.utils;

/**
 * 连接设备所协商的认证方式。本 SDK 的链路不做 HiChain 认证（hichain 代码不在构建中），故两者皆否。
 */
public class CommonUtils {
    private CommonUtils() {
    }

    /**
     * @return 当前设备是否以 HiChain 3 认证
     */
    public static boolean getIsSupportHichain3() {
        return false;
    }

    /**
     * @return 当前设备是否以 HiChain Lite 认证
     */
    public static boolean getIsSupportHichainLite() {
        return false;
    }
}
