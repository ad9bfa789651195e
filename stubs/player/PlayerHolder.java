// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/TaskRunnable and app/task2/DispatchTask use.
package player;

import app.callback.AnalyticsCollector;

public class PlayerHolder {
    public AnalyticsCollector collector;
    public PlayerState player;
}
