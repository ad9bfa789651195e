// Stand-in for Firebase Messaging internals (renamed by the shrinker; Firebase is not on Maven Central): the members app/events/StreamStep uses.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/** The store of tokens, in the app's preferences. */
public final class q_2 {
    /** The preferences the tokens are kept in. */
    public final SharedPreferences b;

    public q_2(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
