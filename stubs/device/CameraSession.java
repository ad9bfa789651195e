// Stand-in for ExoPlayer's video renderer event dispatcher (renamed; not on Maven Central): the members app/task/TaskRunner uses.
package device;

public class CameraSession {
    public Object listener;
}
