// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/TaskRunnable uses.
package queue;

import player.PlayerImplInternal;
import session.CameraSessionState;

public class MessageQueue {
    public PlayerImplInternal holder;
    public CameraSessionState state;
}
