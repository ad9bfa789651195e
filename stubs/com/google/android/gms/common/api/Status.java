// Stand-in for Play services' status of a call (not on Maven Central): the members app/events/StreamStep reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    /** The status code. */
    public final int a;

    /** The intent that resolves the problem, if any. */
    public final PendingIntent c;

    public Status(int a, PendingIntent c) {
        this.a = a;
        this.c = c;
    }
}
