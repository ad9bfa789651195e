// Stand-in for AndroidX EmojiCompat internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package emoji;

import android.content.Context;


public final class FontProviderLoader {
    private FontProviderLoader() {
    }

    public static SensorBase load(Context context) {
        return null;
    }
}
