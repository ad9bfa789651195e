// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package source;

/** Identifies a period of the media, and an ad in it. */
public final class MediaItemKey {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndex;

    public MediaItemKey(PeriodId periodId) {
        this.periodUid = periodId;
        this.adGroupIndex = -1;
        this.adIndex = -1;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
