// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package player;

import listener.ListenerSet;
import video.VideoSize;

/** The player: its video size and its listeners. */
public class PlayerState {
    public VideoSize config;
    public ListenerSet listeners;
}
