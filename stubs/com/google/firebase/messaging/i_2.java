// Stand-in for Firebase Messaging internals (renamed by the shrinker; Firebase is not on Maven Central): the members app/events/StreamStep uses.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

/** Hands a messaging intent (such as a new token) to the app's messaging service; no service here. */
public final class i_2 {
    public final Context a;

    public i_2(Context a) {
        this.a = a;
    }

    public void c(Intent intent) {
    }
}
