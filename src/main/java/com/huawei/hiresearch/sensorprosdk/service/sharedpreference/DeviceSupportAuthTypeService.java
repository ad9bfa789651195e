/*
 * Persists one integer, the device's supported authorization type, under the key SupportAuthType
 * in the deviceSupportAuthType preferences file. It offers read, write, remove and clear-all
 * operations.
 */
package com.huawei.hiresearch.sensorprosdk.service.sharedpreference;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.utils.SharedPreferencesUtil;

/**
 * 存储设备支持的授权。文件：deviceSupportAuthType，键：SupportAuthType，值：支持的授权类型
 *
 */
public class DeviceSupportAuthTypeService {
    private static final String TAG = "DeviceSupportAuthService";

    private SharedPreferencesUtil lastDevicePreferencesUtil = null;

    public DeviceSupportAuthTypeService(Context context) {
        lastDevicePreferencesUtil = new SharedPreferencesUtil(context,
                "deviceSupportAuthType");
    }

    public void clear() {
        lastDevicePreferencesUtil.clear();
    }

    public int getInt() {
        // If the key was never written or has been removed, 1000000 is returned as the default.
        return lastDevicePreferencesUtil.getSp().getInt("SupportAuthType", 1000000);
    }

    public void putInt(int supportAuthType) {
        // apply() queues the write and does not wait for it to reach storage.
        lastDevicePreferencesUtil.getSp().edit().putInt("SupportAuthType", supportAuthType)
                .apply();
    }

    public void removeInt() {
        lastDevicePreferencesUtil.getSp().edit().remove("SupportAuthType").apply();
    }

}
