/*
 * Builds a FallbackStats from a track selection by counting the tracks excluded at the current
 * elapsed realtime.
 */
package app.parcel;

import android.os.SystemClock;

import loading.FallbackStats;
import selection.SelectedTracks;

public abstract class ElapsedStatsBuilder {
    /** Counts the tracks excluded at the current elapsed time. */
    public static FallbackStats buildStats(SelectedTracks tracks) {
        // The clock is read once, so every track is judged at the same instant.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = tracks.length();
        int excludedCount = 0;
        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
            if (tracks.isExcluded(trackIndex, elapsedRealtime)) {
                excludedCount++;
            }
        }
        // Only the total length and the excluded count vary; the other slots are fixed at 1, 0 and
        // 0.
        return new FallbackStats(1, 0, length, excludedCount, 0);
    }
}
