// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/FlashQuirks uses.
package cameraimpl;

public class DeferredSurface {
}
