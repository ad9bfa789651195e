// Stand-in for a session item of ExoPlayer (not on Maven Central): wraps a media item.
package session;

import util.MediaItemInfo;

public final class ItemWrapper {

    public final MediaItemInfo item;

    public ItemWrapper(MediaItemInfo item) {
        this.item = item;
    }
}
