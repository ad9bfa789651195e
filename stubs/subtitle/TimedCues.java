// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter and app/push2/ResponseSender use.
package subtitle;

import com.google.common.collect.ImmutableList;

public class TimedCues {
    public long startTimeUs;
    public long durationUs;
    /** -9223372036854775807L when the cues have no end. */
    public long endTimeUs;
    public ImmutableList cues;
}
