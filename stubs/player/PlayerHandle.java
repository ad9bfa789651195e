// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the player
// facade and the implementation it holds.
package player;

public class PlayerHandle {
    public PlayerImplInternal implementation;
}
