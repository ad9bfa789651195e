// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package text;

import java.util.List;

/** Cues by time. */
public interface CueSource {
    int findSampleIndex(long timeUs);

    long getSampleTime(int index);

    List getCueList(long timeUs);

    int size();
}
