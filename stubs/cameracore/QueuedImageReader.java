// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameracore;

import cameraimpl.ImageSource;

public class QueuedImageReader {
    public final Object lock = new Object();
    public int incomingCount;

    public void imageIncoming(ImageSource image) {
    }
}
