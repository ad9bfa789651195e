// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package camera;

import imaging.ImageInfoWrapper;

public interface CapturedImage {
    int getWidth();

    int getHeight();

    ImageInfoWrapper getImageInfo();
}
