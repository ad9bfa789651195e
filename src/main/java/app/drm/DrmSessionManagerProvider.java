package app.drm;

/** Base class for {@link DrmSessionManagerApi} implementations. */
public abstract class DrmSessionManagerProvider implements DrmSessionManagerApi {

}
