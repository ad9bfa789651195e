// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameraimpl;

public interface ImageAvailableListener {
    void closeImage(ImageSource image);
}
