// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package player;

/** The player the analytics are attached to. */
public abstract class PlayerImplInternal {
    public PlaybackStateInfo playbackInfo = new PlaybackStateInfo();

    public abstract TimelineWindow getCurrentTimeline();

    public abstract int getCurrentWindowIndex();

    /** Whether skipping silence is on, and the listeners told when it changes (app/bridge/ControlUpdateTask). */
    public boolean enabled;
    public listener.ListenerSet handler;

    public abstract int getCurrentAdGroupIndex();

    public abstract int getCurrentAdIndexInAdGroup();

    public abstract long getCurrentPosition();

    public abstract long getContentPosition();

    public abstract void updatePlaybackPositions();
}
