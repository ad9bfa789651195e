// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package cameracore;

import android.view.Surface;

import camera.CapturedImage;

import java.util.concurrent.Executor;

public interface ImageSource {
    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxSize();

    Surface getSurface();

    CapturedImage acquireLatestImage();

    CapturedImage acquireNextImage();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    /** Clears the listener set by setOnImageAvailableListener. */
    void close2();

    void close();
}
