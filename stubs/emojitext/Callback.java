// Stand-in for AndroidX EmojiCompat internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package emojitext;

import emoji.InitCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class Callback {
    public final InitCallback initCallback;
    public final ThreadPoolExecutor executor;

    public Callback(InitCallback initCallback, ThreadPoolExecutor executor) {
        this.initCallback = initCallback;
        this.executor = executor;
    }
}
