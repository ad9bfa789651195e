// Stand-in for CameraX's camera control (not on Maven Central): the type only.
package usecase;

public class CameraController {
}
