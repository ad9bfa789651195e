// Stand-in for AndroidX EmojiCompat internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package emojitext;

import java.util.concurrent.ThreadPoolExecutor;

public class LockedState implements FontLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    @Override
    public void load(Callback callback) {
    }
}
