// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package callbacks;

import cameracore.ImageAvailableListener;
import cameracore.ImageSource;

/** Hands each image-available call on to the listener, naming the given source. */
public final class ListenerAdapter implements ImageAvailableListener {
    public final ImageSource source;
    public final ImageAvailableListener listener;
    public final int kind;

    public ListenerAdapter(ImageSource source, ImageAvailableListener listener, int kind) {
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onImageAvailable(ImageSource ignored) {
        listener.onImageAvailable(source);
    }
}
