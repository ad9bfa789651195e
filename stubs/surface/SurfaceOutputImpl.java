// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package surface;

import futures.Completer;

public class SurfaceOutputImpl {
    public Completer closeCompleter;
}
