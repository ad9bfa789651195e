// Stand-in for Firebase Messaging (Firebase is not on Maven Central): the member the connectivity
// receiver of app/receiver/SensorSession calls, and the app whose auto-init setting PlatformHelper reads.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import app.core.AppInstance;

public final class FirebaseMessaging {
    /** The Firebase app this messaging instance belongs to. */
    public AppInstance a;

    private FirebaseMessaging() {
    }

    /** Runs a sync task after the delay (ms). */
    public static void b(r_2 task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
