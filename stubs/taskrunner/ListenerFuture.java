// Stand-in for CameraX's future base (not on Maven Central): a future with the completer told of its input.
package taskrunner;

import com.google.common.util.concurrent.AbstractFuture;

import config.SurfaceConfig;

public abstract class ListenerFuture extends AbstractFuture<Object> {
    public SurfaceConfig listener;
}
