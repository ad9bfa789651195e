// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/task/TaskRunner
// and f/extras/CreationExtras use.
package playback;

import player.PlayerImplInternal;

/** Holds the player it reports to. */
public class PlayerHandle {
    public PlayerImplInternal player;
}
