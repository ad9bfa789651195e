// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package step;

/** Run when the analytics listeners finish an iteration, for the collector and its player. */
public final class CleanupStep {
    public final Object collector;
    public final Object player;

    public CleanupStep(Object collector, Object player) {
        this.collector = collector;
        this.player = player;
    }
}
