// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/ActionAdapter and app/task/TaskRunner use.
package playback;

import player.PlayerImplInternal;

public class CameraHolder {
    public PlayerImplInternal owner;
}
