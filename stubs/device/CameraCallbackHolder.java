// Stand-in for ExoPlayer's audio renderer event dispatcher (renamed; not on Maven Central): the members app/task/TaskRunner uses.
package device;

public class CameraCallbackHolder {
    public Object listener;
}
