package app.drm;

import app.core.SessionRequest;
import app.holder.HolderKey;
import app.parcel.ParcelSource;

import com.google.common.base.Supplier;

import java.util.HashMap;

/** Supplies a held value and the DRM session manager to use for a session request. */
public final class DrmSessionManagerHolder implements Supplier<Object> {
    public final Object value;

    /**
     * Holds a fresh Object, so get never returns null for a default-built holder.
     */
    public DrmSessionManagerHolder() {
        this.value = new Object();
    }

    public static DrmSessionManagerProvider createManager(ParcelSource drm) {
        new HolderKey(12);
        drm.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Always returns DUMMY, whatever the session holds. Throws NullPointerException if the session
     * or its config is null.
     */
    public DrmSessionManagerApi acquireSessionManager(SessionRequest session) {
        // Null checks on the session's configuration.
        session.config.getClass();
        session.config.getClass();
        return DrmSessionManagerApi.DUMMY;
    }

    @Override
    public Object get() {
        return this.value;
    }

    public DrmSessionManagerHolder(Object drm) {
        this.value = drm;
    }
}
