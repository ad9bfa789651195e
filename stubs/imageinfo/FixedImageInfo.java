// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package imageinfo;

import cameracore.Tags;

public final class FixedImageInfo {
    public final Object source;
    public final Tags tags;
    public final long timestamp;

    public FixedImageInfo(Object source, Tags tags, long timestamp) {
        this.source = source;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
