// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and app/task/TaskRunner call: only the members they use.
package player;

/** A period of a timeline, and its offset in its window. */
public final class WindowHolder {
    public int windowIndex;
    public long offset;
}
