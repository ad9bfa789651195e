// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.text;

import com.google.common.collect.ImmutableList;

import subtitle.TimedCues;

/** Keeps groups of cues by time and answers which are shown at a time. */
public interface CueStore {
    boolean insertCue(TimedCues timedCues, long timeUs);

    ImmutableList getChunk(long timeUs);

    void discardBefore(long timeUs);

    long getAdjustedTime(long timeUs);

    long getNextSampleTime(long timeUs);

    void clear();
}
