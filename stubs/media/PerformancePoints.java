package media;

import android.media.MediaCodecInfo;

/**
 * Stand-in for the media player's performance-point check, which Maven Central doesn't serve: the
 * target is 720 x 1280 video at 60 frames a second.
 */
public final class PerformancePoints {
    private static MediaCodecInfo.VideoCapabilities.PerformancePoint target;

    public static synchronized void prepare() {
        if (target == null) {
            target = new MediaCodecInfo.VideoCapabilities.PerformancePoint(720, 1280, 60);
        }
    }

    public static synchronized MediaCodecInfo.VideoCapabilities.PerformancePoint createTarget() {
        prepare();
        return target;
    }
}
