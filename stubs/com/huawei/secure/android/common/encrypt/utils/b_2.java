package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/**
 * Stand-in for the log helper of Huawei's security kit, which no registry serves: only the member
 * the app calls.
 */
public final class b_2 {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
