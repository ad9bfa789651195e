// Stand-in for CameraX's video capture helper (not on Maven Central).
package video;

import usecase.CameraUseCase;

public final class VideoCaptures {

    private VideoCaptures() {
    }

    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }
}
