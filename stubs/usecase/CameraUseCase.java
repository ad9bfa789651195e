// Stand-in for CameraX's use case base (not on Maven Central): the type only.
package usecase;

public abstract class CameraUseCase {
}
