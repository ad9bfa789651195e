// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and app/task/TaskRunner call: only the members they use.
package source;

/** A value of the media source events: the period's uid, and the ad group it is in, if any. */
public final class PeriodId {
    public Object uid;
    public int adGroupIndex = -1;

    public boolean isNested() {
        return adGroupIndex != -1;
    }
}
