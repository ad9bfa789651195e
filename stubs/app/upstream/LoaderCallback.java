// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.upstream;

import java.io.IOException;

import loadactions.RetryDecision;
import upstream.LoadTask;

public interface LoaderCallback {
    void onLoadStarted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onManifestLoaded(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    RetryDecision onManifestError(LoadTask loadable, IOException error, int errorCount);
}
