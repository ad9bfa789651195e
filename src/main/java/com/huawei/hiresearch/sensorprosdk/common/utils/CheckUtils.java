/*
 * Answers questions about a device, by its name, from the supported-device list that
 * AssetsFileUtils loads from asset JSON. The first call that needs the list reads it and caches it
 * in a static field for all later calls, so a different Context passed later has no effect. Each
 * lookup lower-cases both sides and checks whether the device name contains a filter name, using
 * the first entry in list order that matches.
 */
package com.huawei.hiresearch.sensorprosdk.common.utils;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于检测当前设备的某些属性是否支持
 *
 */
public class CheckUtils {
    /**
     * 未知设备类型
     */
    private static final int UNKNOWN_TYPE = 0;
    /**
     * Shared by every method here and returned directly by getAllSupportTypes, so a caller that
     * modifies that list changes what all lookups see.
     */
    private static List<SupportVersion> mSupportTypes;

    /**
     * 检测用户连接的设备是否被天际SDK支持
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return 是否支持
     */
    public static boolean checkSupport(Context context, String deviceName) {
        boolean supported = false;
        if (deviceName == null) {
            return false;
        }
        // If the assets held no valid entries, the cached list is empty but non-null, so the
        // assets are not read again.
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                // break leaves only the inner loop; the outer loop keeps scanning, but the result
                // is already fixed at true.
                if (deviceName.toLowerCase().contains(curName.toLowerCase())) {
                    supported = true;
                    break;
                }
            }
        }
        return supported;
    }

    /**
     * 获取所有已支持设备型号类型
     *
     * @param context 上下文
     * @return 返回包含所有设备型号类型的List
     */
    public static List<SupportVersion> getAllSupportTypes(Context context) {
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        return mSupportTypes;
    }

    /**
     * 根据用户连接的设备名称，获取设备类型，未知类型设备返回0
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return 根据用户连接的设备名称，获取相应的设备类型，由SDK确定
     */
    public static int getDeviceItemType(Context context, String deviceName) {
        // A null name and an unmatched name both give UNKNOWN_TYPE (0): "Band-X" checked against
        // filter names {"watch"} returns 0.
        if (deviceName == null) {
            return UNKNOWN_TYPE;
        }
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                if (deviceName.toLowerCase().contains(curName.toLowerCase())) {
                    return version.getDeviceItemType();
                }
            }
        }
        return UNKNOWN_TYPE;
    }

    /**
     * 根据用户连接的设备名称，获取设备信息，未匹配时返回null
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return 根据用户连接的设备名称，获取相应的设备信息
     */
    public static SupportVersion getSupport(Context context, String deviceName) {
        if (deviceName == null) {
            return null;
        }
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                if (deviceName.toLowerCase().contains(curName.toLowerCase())) {
                    return version;
                }
            }
        }
        return null;
    }

    /**
     * 获取已支持设备名称
     *
     * @param context 上下文
     * @return 返回包含所有设备名称的List
     */
    public static List<String> getSupportDeviceNames(Context context) {
        // Flattens every entry's filter names in list order and keeps duplicates that appear in
        // several entries.
        List<String> names = new ArrayList<>(0);
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                names.add(curName);
            }
        }
        return names;
    }

    /**
     * 是否是应用通道
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return true是，false否
     */
    public static boolean isAppChannel(Context context, String deviceName) {
        if (deviceName == null) {
            return false;
        }
        // While the OTA flag in SdkStateMonitor is set, every non-null name counts as an app
        // channel, before any list lookup.
        if (SdkStateMonitor.getInstance().isOta()) {
            return true;
        }
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                if (deviceName.toLowerCase().contains(curName.toLowerCase())) {
                    // Only an isApp value of exactly 1 means yes; the parser stores 0 when the key
                    // is absent.
                    return (version.getIsApp() == 1);
                }
            }
        }
        return false;
    }

    /**
     * 是否需要鉴权
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return true是，false否
     */
    public static boolean isAuthDevice(Context context, String deviceName) {
        // Defaults lean toward requiring authorization: a null or unmatched name returns true.
        if (deviceName == null) {
            return true;
        }
        if (mSupportTypes == null) {
            mSupportTypes = AssetsFileUtils.getAssetSupportType(context);
        }
        for (SupportVersion version : mSupportTypes) {
            String[] filterNames = version.getFilterNames();
            for (String curName : filterNames) {
                if (deviceName.toLowerCase().contains(curName.toLowerCase())) {
                    // Only noAuth equal to 1 skips authorization, so noAuth 0, or a missing noAuth
                    // key, gives true.
                    return !(version.getNoAuth() == 1);
                }
            }
        }
        return true;
    }
}
