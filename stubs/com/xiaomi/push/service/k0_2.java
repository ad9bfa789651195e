// Stand-in for the Xiaomi push SDK's region holder (renamed by the shrinker; no registry serves the SDK): the members app/worker/WorkerHandler uses.
package com.xiaomi.push.service;

import android.content.Context;

public final class k0_2 {
    private static final k0_2 INSTANCE = new k0_2();

    /** The region the push service is registered in; none is known here. */
    public String region;

    public static k0_2 a(Context context) {
        return INSTANCE;
    }

    public String b() {
        return region;
    }
}
