// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members app/camera/TaskRunnable uses.
package session;

import queue.MessageQueue;

public class CameraSessionManager {
    public MessageQueue queue;
}
