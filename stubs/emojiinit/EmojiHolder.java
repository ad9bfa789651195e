// Stand-in for AndroidX EmojiCompat internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package emojiinit;

import android.content.Context;

public class EmojiHolder {
    public Context context;
}
