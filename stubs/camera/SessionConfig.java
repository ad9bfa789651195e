// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package camera;

import java.util.List;
import java.util.Set;

public final class SessionConfig {
    public final Set<Object> requiredFeatures;
    public final List<Object> preferredFeatures;

    public SessionConfig(Set<Object> requiredFeatures, List<Object> preferredFeatures) {
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }
}
