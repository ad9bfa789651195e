// Stand-in for Play services' client settings (not on Maven Central): the type only.
package camera;

public class CameraSessionState {
}
