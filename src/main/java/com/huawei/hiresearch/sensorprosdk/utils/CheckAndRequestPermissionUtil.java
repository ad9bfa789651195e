package com.huawei.hiresearch.sensorprosdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks.
 */
public class CheckAndRequestPermissionUtil {
    private CheckAndRequestPermissionUtil() {
    }

    /**
     * True when the app holds every one of the permissions.
     */
    public static boolean isHasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
