// Stand-in for ExoPlayer's audio offload support (not on Maven Central): built from its
// attributes.
package offload;

import app.camera.OffloadAttributes;

public final class OffloadSupport {

    public final OffloadAttributes attributes;

    public OffloadSupport(OffloadAttributes attributes) {
        this.attributes = attributes;
    }
}
