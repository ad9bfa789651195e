// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
package app.receiver;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.common.math.BigIntegerMath;

import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Device facts and small time and math helpers shared by the media classes.
 */
public final class ApiLevel {

    /** The marker of an unset time, which conversions pass through unchanged. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static final String manufacturer = Build.MANUFACTURER;

    public static final String model = Build.MODEL;

    private ApiLevel() {
    }

    /** Posts the task to the handler's thread. */
    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }

    /** Milliseconds to microseconds; the unset and end-of-source markers pass through. */
    public static long toDuration(long timeMs) {
        if (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) {
            return timeMs;
        }
        return timeMs * 1000;
    }

    /** A handler on the current thread's looper (the main looper when it has none). */
    public static Handler create(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Microseconds to milliseconds; the unset and end-of-source markers pass through. */
    public static long usToMs(long timeUs) {
        if (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) {
            return timeUs;
        }
        return timeUs / 1000;
    }

    /** Returns value * multiplier / divisor, rounded as asked, without overflowing on the way. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigIntegerMath.divide(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)),
                BigInteger.valueOf(divisor), roundingMode).longValue();
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The AudioFormat output channel mask for a channel count, or 0 when no layout is known for it.
     */
    public static int channelMaskFor(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10:
                return sdkInt >= 32 ? AudioFormat.CHANNEL_OUT_5POINT1POINT4 : 0;
            case 12:
                return sdkInt >= 32 ? AudioFormat.CHANNEL_OUT_7POINT1POINT4 : 0;
            case 24:
                return sdkInt >= 32 ? AudioFormat.CHANNEL_OUT_9POINT1POINT6 : 0;
            default:
                return 0;
        }
    }
}
