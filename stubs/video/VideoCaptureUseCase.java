// Stand-in for CameraX's video capture use case (not on Maven Central): the type only.
package video;

import usecase.CameraUseCase;

public class VideoCaptureUseCase extends CameraUseCase {
}
