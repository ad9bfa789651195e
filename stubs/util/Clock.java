// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package util;

import android.os.Handler;
import android.os.Looper;

/** The player's clock. */
public interface Clock {
    Object createHandler(Looper looper, Handler.Callback callback);
}
