package app.drm;

import android.os.Looper;

import app.camera.Builder;
import app.core.SensorSession;
import app.event.SessionEventListener;

/**
 * A {@link DrmSessionManagerApi} that supports no DRM scheme: formats carrying DRM init data get a
 * session that failed with an unsupported-scheme error.
 */
public final class DrmSessionManagerDefault implements DrmSessionManagerApi {

    @Override
    public final void prepare(Looper playbackLooper, SessionEventListener playerId) {
    }

    /**
     * Any format with DRM init data gets 1, whatever its scheme. Clear formats get 0.
     */
    @Override
    public final int getCryptoType(SensorSession format) {
        if (format.drmInitData != null) {
            return 1;
        }
        return 0;
    }

    /**
     * Clear tracks get null. Each DRM track gets a new Builder holding a DrmException with code
     * 6001.
     */
    @Override
    public final Builder acquireSession(
            DrmEventDispatcher drmEventDispatcher, SensorSession track) {
        if (track.drmInitData == null) {
            return null;
        }
        return new Builder(new DrmException(new DrmSchemeUnavailable(),
                6001),
                21);
    }
}
