// Stand-in for Firebase Messaging's topic-sync task (renamed; Firebase is not on Maven Central): the
// members the connectivity receiver of app/receiver/SensorSession calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A sync of the topic subscriptions, waiting for the network.
 */
public final class r_2 implements Runnable {
    /** The holder of the application context ({@code c.b}). */
    public final Holder c;

    public r_2(Context context) {
        this.c = new Holder(context);
    }

    /** Whether the device has a connected network now. */
    public boolean a() {
        ConnectivityManager manager = (ConnectivityManager) c.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
    }

    /** Holds the application context. */
    public static final class Holder {
        public final Context b;

        Holder(Context b) {
            this.b = b;
        }
    }
}
