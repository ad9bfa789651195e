/*
 * Watches for a run of frames whose format field is -1 and logs a throttled warning through
 * Android's log when they arrive too quickly. recordFrame keeps the arrival times of such frames
 * in frameTimestamps, a window of five. It compares the oldest of the five against a 5000 ms limit
 * and uses lastWarningTime to keep repeat warnings at least five seconds apart. Frames with any
 * other format leave both fields untouched.
 */
package mlkit.vision;

import android.os.SystemClock;
import android.util.Log;

import com.xiaomi.push.service.V_2;

import image.VisionImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import util.Checks;

public final class FrameFormatChecker {

    public static final V_2 LOGGER = new V_2("StreamingFormatChecker", "");
    /**
     * Arrival times in elapsedRealtime milliseconds, oldest first, trimmed so it never holds more
     * than five entries.
     */
    public final LinkedList<Long> frameTimestamps = new LinkedList<>();
    /**
     * Time of the last logged warning, or -1 while none has been logged yet.
     */
    public long lastWarningTime = -1;

    // Warns at most once every five seconds when five bitmap frames arrive within five seconds.
    public final void recordFrame(VisionImage image) {

        if (image.format == -1) {
            // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall clock changes
            // cannot stretch or shrink the window.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            frameTimestamps.add(elapsedRealtime);
            if (frameTimestamps.size() > 5) {
                frameTimestamps.removeFirst();
            }

            if (frameTimestamps.size() == 5) {
                Long firstTimestamp = frameTimestamps.peekFirst();
                Checks.checkNotNull(firstTimestamp);
                // Example: frames at 0, 1000, 2000, 3000 and 4000 ms give 4000 - 0 < 5000, so a
                // warning is logged and lastWarningTime becomes 4000. A sixth frame at 4500 drops
                // the entry at 0 but logs nothing, because only 500 ms have passed since the last
                // warning.
                if (elapsedRealtime - firstTimestamp < 5000) {
                    long lastWarning = lastWarningTime;
                    if (lastWarning == -1 || elapsedRealtime - lastWarning >= TimeUnit.SECONDS.toMillis(5L)) {
                        lastWarningTime = elapsedRealtime;
                        V_2 logger = LOGGER;
                        if (Log.isLoggable((String) logger.b, 5)) {
                            String message = logger.H("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                            Log.w("StreamingFormatChecker", message);
                        }
                    }
                }
            }
        }
    }
}
