// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package dash;

import android.net.Uri;
import android.os.Handler;

import events.SourceEventDispatcher;

import java.io.IOException;

import loading.Loader;

import manifest.DashManifestData;

import upstream.DataSource;
import upstream.ErrorPolicy;
import upstream.ParsingTask;

/** A media source of a DASH manifest: the state its manifest loads read and write. */
public class DashSource {
    public SourceEventDispatcher eventDispatcher;
    public ErrorPolicy errorPolicy;
    public DataSource dataSource;
    public Loader loader;
    public Handler handler;
    public Runnable refreshRunnable;
    public final Object uriLock = new Object();
    public Uri manifestUri;
    public DashManifestData manifest;
    public IOException fatalError;
    public boolean loadPending;
    public long loadStartMs;
    public long loadEndMs;
    public int firstPeriodId;
    public int staleReloadAttempt;
    /** -9223372036854775807L while unset. */
    public long expiredPublishTimeUs = -9223372036854775807L;
    /** -9223372036854775807L while unset. */
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;

    public void processManifest(boolean scheduleRefresh) {
    }

    public void onUtcResolutionError(IOException error) {
    }

    public void loadNtpTimeOffset() {
    }

    public void onLoadCanceled(ParsingTask task, long loadDurationMs) {
    }
}
