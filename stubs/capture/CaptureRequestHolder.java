// Stand-in for CameraX's capture request (not on Maven Central): the type only.
package capture;

public class CaptureRequestHolder {
}
