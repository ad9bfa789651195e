// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package com.xiaomi.push.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class B_2 {
    private B_2() {
    }

    /** The default notification channel, under the given name. */
    public static NotificationChannel C(String name) {
        return new NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
