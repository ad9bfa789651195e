// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package camera;

import java.util.List;
import java.util.Objects;

/** A camera's ids, compared by value. */
public final class CameraIdentifier {
    public final List<String> cameraIds;
    public final Object compatibilityId;

    public CameraIdentifier(List<String> cameraIds, Object compatibilityId) {
        this.cameraIds = cameraIds;
        this.compatibilityId = compatibilityId;
    }

    public String internalId() {
        return cameraIds.get(0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier that = (CameraIdentifier) other;
        return cameraIds.equals(that.cameraIds) && Objects.equals(compatibilityId, that.compatibilityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cameraIds, compatibilityId);
    }
}
