/*
 * Maps a camera use case to its SensorFrame stream kind by testing its type in a fixed order.
 */
package f.core;

import usecase.CameraUseCase;
import usecase.ImageCaptureUseCase;
import usecase.PreviewUseCase;

import kotlin.jvm.internal.Intrinsics;

import sharing.StreamSharingUseCase;

import video.VideoCaptures;

public final class UseCaseMapper {
    public static SensorFrame toStreamType(CameraUseCase useCase) {
        // A null use case fails here before any type test runs.
        Intrinsics.checkNotNullParameter(useCase, "<this>");
        if (useCase instanceof PreviewUseCase) {
            return SensorFrame.PREVIEW;
        }
        if (useCase instanceof ImageCaptureUseCase) {
            return SensorFrame.IMAGE_CAPTURE;
        }
        // Video capture is detected through VideoCaptures rather than an instanceof check.
        if (VideoCaptures.isVideoCapture(useCase)) {
            return SensorFrame.VIDEO_CAPTURE;
        }
        if (useCase instanceof StreamSharingUseCase) {
            return SensorFrame.STREAM_SHARING;
        }
        // Any use case matching none of the four checks maps to UNDEFINED instead of throwing.
        return SensorFrame.UNDEFINED;
    }
}
