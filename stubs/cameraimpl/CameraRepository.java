// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameraimpl;

import concurrent.CompleterFuture;
import futures.Completer;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraRepository {
    public final Object lock = new Object();
    public final Map<String, CameraInstance> cameras = new LinkedHashMap<>();
    public final Set<CameraInstance> releasingCameras = new HashSet<>();
    public CompleterFuture deinitFuture;
    public Completer deinitCompleter;
}
