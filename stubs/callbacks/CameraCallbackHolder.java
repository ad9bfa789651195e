// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the listener
// holding the player app/bridge/ControlUpdateTask updates.
package callbacks;

public class CameraCallbackHolder {
    public Object handle;
}
