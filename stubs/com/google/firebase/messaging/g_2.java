// Stand-in for Firebase Messaging's intent service (renamed; Firebase is not on Maven Central): the members app/camera/TaskRunnable uses.
package com.google.firebase.messaging;

import android.content.Intent;

public class g_2 {
    public void handleIntent(Intent intent) {
    }
}
