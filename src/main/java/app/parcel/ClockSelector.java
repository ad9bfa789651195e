package app.parcel;

import android.os.SystemClock;

public abstract class ClockSelector {
    public static final ClockSource CLOCK;

    // Falls back to the millisecond clock where elapsedRealtimeNanos is unavailable.
    static {
        ClockSource nanosSource;
        try {
            // This is a probe call. Any Throwable, including an unavailable method, selects the
            // millisecond clock.
            SystemClock.elapsedRealtimeNanos();
            nanosSource = new ClockSource(0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            nanosSource = new ClockSource(1);
        }
        CLOCK = nanosSource;
    }
}
