// Stand-in for Firebase Messaging (Firebase is not on Maven Central): the member the connectivity
// receiver of app/receiver/SensorSession calls, the app whose auto-init setting PlatformHelper reads, and
// the token app/task2/DispatchTask fetches.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import app.core.AppInstance;

public final class FirebaseMessaging {
    /** The Firebase app this messaging instance belongs to. */
    public AppInstance a;
    public static q_2 l;

    private FirebaseMessaging() {
    }

    /** The registration token; null here, as there is no Firebase service. */
    public String a() {
        return null;
    }

    /** Runs a sync task after the delay (ms). */
    public static void b(r_2 task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
