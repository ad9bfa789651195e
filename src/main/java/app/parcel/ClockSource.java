package app.parcel;

import android.os.SystemClock;

/** Elapsed realtime in nanoseconds; kind 0 reads the nanosecond clock, any other kind scales milliseconds. */
public final class ClockSource {

    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public final long elapsedNanos() {
        switch (this.kind) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // Multiplying milliseconds by 1,000,000 gives nanoseconds, but only at millisecond
                // resolution.
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }
}
