package s3;

import android.content.Context;

import m3.j_2;
import t3.d_2;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * The uploader: its context, store, scheduler and step runner.
 */
public abstract class g_2 {
    public Context a;

    public d_2 c;

    public c_2 d;

    public u3.c_2 f;

    /** Uploads the events for a destination. */
    public abstract void a(j_2 target, int attempt);
}
