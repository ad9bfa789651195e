// Stand-in for CameraX's image capture use case (not on Maven Central): the type only.
package usecase;

public class ImageCaptureUseCase extends CameraUseCase {
}
