package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

/**
 * Stand-in for the link layer's key store of the HiChain pairing code (which nothing in the build
 * calls); as far as needed to compile it: keys per device, as hex, in shared preferences.
 */
public class CommandPackage {
    private static final String SECRET_KEY_FILE = "btsdk_sharedpreferences_name5";

    private static final CommandPackage INSTANCE = new CommandPackage();

    public static CommandPackage getInstance() {
        return INSTANCE;
    }

    public static String getTwoSecretkeyFromSharedpreferences(String identify, Context context) {
        return context.getSharedPreferences(SECRET_KEY_FILE, Context.MODE_PRIVATE).getString(identify, "");
    }

    public void putInfoToSharedpreferences(String identify, byte[] value, String fileName, Context context) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putString(identify, HEXUtils.byteToHex(value)).apply();
    }
}
