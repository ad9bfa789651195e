// Stand-in for ExoPlayer's track group array (not on Maven Central).
package app.load;

import app.bundle.Bundleable;

public final class MediaGroupList implements Bundleable {

    public final MediaGroup[] groups;

    public MediaGroupList(MediaGroup[] groups) {
        this.groups = groups;
    }
}
