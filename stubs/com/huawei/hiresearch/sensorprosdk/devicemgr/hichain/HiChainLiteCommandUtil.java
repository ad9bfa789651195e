package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

import android.content.Context;

/**
 * Stand-in for the HiChain Lite helpers of the HiChain pairing code (which nothing in the build
 * calls); as far as needed to compile it. No device was ever linked by HiChain Lite here, and a key
 * packet is accepted when it carries a value.
 */
public class HiChainLiteCommandUtil {
    private static final int SUCCESS = 100000;

    private static final int FAILURE = 100001;

    public static int resolveWearDeviceKey(byte[] dataPacket) {
        return dataPacket != null && dataPacket.length > 2 ? SUCCESS : FAILURE;
    }

    public static boolean isLinkDevicesFlagFromStorage(String identify, Context context) {
        return false;
    }

    public static String getThisKey(String key) {
        return key == null ? "" : key;
    }
}
