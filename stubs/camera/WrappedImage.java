// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package camera;

import android.util.Size;

import imaging.ImageInfoWrapper;

/** An image with the size and image info given here in place of the wrapped image's own. */
public final class WrappedImage implements CapturedImage {
    public final CapturedImage image;
    public final Size size;
    public final ImageInfoWrapper info;

    public WrappedImage(CapturedImage image, Size size, ImageInfoWrapper info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfoWrapper getImageInfo() {
        return info;
    }
}
