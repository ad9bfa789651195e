// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role, app/camera/TaskRunnable, app/media/dispatch/MediaDispatcher and f/extras/CreationExtras call: only the members they use.
package util;

/** Constants and unit helpers. */
public final class Constants {
    public static final int version = 1;

    public static long usToMs(long timeUs) {
        return timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs * 1000;
    }

    public static long clamp(long value, long min, long max) {
        return app.receiver.ApiLevel.clamp(value, min, max);
    }

    /**
     * The index of the last element less than value in the sorted array (or equal to it, when
     * inclusive), or -1 when there is none.
     */
    public static int floorIndex(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (--index >= 0 && array[index] == value) {
        }
        return inclusive ? index + 1 : index;
    }

    /**
     * The index of the first element greater than value in the sorted array (or equal to it, when
     * inclusive), or the array's length when there is none.
     */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }
}
