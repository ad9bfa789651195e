// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/TaskRunnable uses.
package player;

import app.callback.AnalyticsCollector;

public class PlayerHolder {
    public AnalyticsCollector collector;
}
