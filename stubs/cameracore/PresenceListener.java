// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package cameracore;

import java.util.List;

public interface PresenceListener {
    void onCamerasChanged(List<String> cameraIds);
}
