// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package player;

import util.ListenerEvent;
import video.VideoSize;

/** Tells a listener the new video size. */
public class ConfigEvent implements ListenerEvent {
    public final VideoSize config;

    public ConfigEvent(VideoSize config) {
        this.config = config;
    }
}
