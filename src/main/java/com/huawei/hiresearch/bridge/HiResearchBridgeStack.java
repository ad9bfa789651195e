package com.huawei.hiresearch.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the app the bridge SDK runs in.
 */
public final class HiResearchBridgeStack {
    private HiResearchBridgeStack() {
    }

    /**
     * Whether the app is built debuggable.
     *
     * @param context 上下文
     * @return true for a debuggable build
     */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
