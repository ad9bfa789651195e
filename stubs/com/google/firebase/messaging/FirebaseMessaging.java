// Stand-in for Firebase Messaging (Firebase is not on Maven Central): the member the connectivity
// receiver of app/receiver/SensorSession calls, the app whose auto-init setting PlatformHelper reads,
// the context, metadata and token store the token step of app/events/StreamStep uses, and the token
// app/task2/DispatchTask fetches.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.AppInstance;

public final class FirebaseMessaging {
    /** The Firebase app this messaging instance belongs to. */
    public AppInstance a;
    public static q_2 l;

    /** The application context. */
    public Context b;

    /** The app's metadata (its version). */
    public Metadata i;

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

    /** The token store of the context. */
    public static q_2 c(Context context) {
        q_2 store = new q_2();
        store.b = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        return store;
    }
}
