// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package cameracore;

import java.util.List;
import java.util.Set;

public interface CameraFactory {
    void update(List<String> cameraIds);

    Set<String> getAvailableIds();
}
