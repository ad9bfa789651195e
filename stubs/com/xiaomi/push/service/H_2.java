// Stand-in for the Xiaomi push SDK's notification-channel helper (renamed by the shrinker; no registry serves the SDK): the members app/holder/PushHelper uses.
package com.xiaomi.push.service;

import android.app.NotificationChannel;
import android.content.Context;

public class H_2 {
    public final Context context;
    public final String packageName;

    public H_2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static void m(Context context) {
    }

    public static boolean o() {
        return false;
    }

    public static H_2 d(Context context, String packageName) {
        return new H_2(context, packageName);
    }

    public String f(String channelId) {
        return null;
    }

    public NotificationChannel b(String key) {
        return null;
    }
}
