// Stand-in for CameraX's preview use case (not on Maven Central): the type only.
package usecase;

public class PreviewUseCase extends CameraUseCase {
}
