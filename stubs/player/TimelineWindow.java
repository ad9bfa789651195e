// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package player;

/** The player's timeline of windows and periods. */
public class TimelineWindow {
    public static final TimelineWindow empty = new TimelineWindow();

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getWindowCount() {
        return 0;
    }

    public WindowScratch getWindow(int windowIndex, WindowScratch window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    public WindowHolder getPeriodByUid(Object periodUid, WindowHolder period) {
        throw new IllegalArgumentException();
    }
}
