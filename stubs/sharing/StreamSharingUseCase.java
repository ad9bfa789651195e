// Stand-in for CameraX's stream sharing use case (not on Maven Central): the type only.
package sharing;

import usecase.CameraUseCase;

public class StreamSharingUseCase extends CameraUseCase {
}
