// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter uses.
package subtitle;

import com.google.common.collect.ImmutableList;

public class TimedCues {
    public long startTimeUs;
    public long durationUs;
    public ImmutableList cues;
}
