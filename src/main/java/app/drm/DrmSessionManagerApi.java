package app.drm;

import android.os.Looper;

import app.camera.Builder;
import app.core.SensorSession;
import app.event.SessionEventListener;

/** Manages DRM sessions for media formats. */
public interface DrmSessionManagerApi {
    /**
     * Shared instance that DrmSessionManagerHolder.acquireSessionManager always returns.
     */
    DrmSessionManagerDefault DUMMY = new DrmSessionManagerDefault();

    /**
     * No-ops by default, so managers without state need not override acquire or release.
     */
    default void acquire() {
    }

    default void release() {
    }

    void prepare(Looper playbackLooper, SessionEventListener playerId);

    /** Returns the crypto type for the given format. */
    int getCryptoType(SensorSession format);

    Builder acquireSession(
            DrmEventDispatcher drmEventDispatcher, SensorSession track);
}
