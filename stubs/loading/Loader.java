// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package loading;

import loadactions.RetryDecision;

/**
 * Loads playlists and media in the background.
 */
public class Loader {
    /** Gives up on the load: the error is fatal. */
    public static final RetryDecision fatalAction = new RetryDecision(3, 3, -9223372036854775807L, false);

    /** Gives up on the load without retrying (app/push2/ResponseSender's callbacks answer it). */
    public static final RetryDecision DEFAULT_ACTION = new RetryDecision(2, 2, -9223372036854775807L, false);

    /** Starts the load on the loader's thread; this stand-in runs none and returns 0. */
    public long startLoading(Object loadable, Object callback, int defaultMinRetryCount) {
        return 0L;
    }

    /** Throws the error of the current load, if it is fatal. */
    public void maybeThrowError() {
    }
}
