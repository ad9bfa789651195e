// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/task/TaskRunner uses.
package playback;

import player.TimelineWindow;

/** A timeline made of the timelines of its parts. */
public class TimelineSnapshot extends TimelineWindow {
    public TimelineWindow[] windows = new TimelineWindow[0];
}
