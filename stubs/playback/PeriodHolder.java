// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/task/TaskRunner uses.
package playback;

import player.TimelineWindow;

public class PeriodHolder {
    public TimelineWindow timeline;
}
