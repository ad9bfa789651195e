// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package source;

import java.io.IOException;

/** Events of loading the media. */
public interface MediaSourceEventListener {
    default void onLoadStarted(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData data) {
    }

    default void onLoadCompleted(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData data) {
    }

    default void onLoadCanceled(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData data) {
    }

    default void onLoadError(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
    }

    default void onUpstreamDiscarded(int windowIndex, MediaItemKey key, MediaLoadData data) {
    }

    default void onDownstreamFormatChanged(int windowIndex, MediaItemKey key, MediaLoadData data) {
    }
}
