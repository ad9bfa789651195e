// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package imaging;

import imageinfo.FixedImageInfo;

public final class ImageInfoWrapper {
    public final FixedImageInfo info;

    public ImageInfoWrapper(FixedImageInfo info) {
        this.info = info;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
