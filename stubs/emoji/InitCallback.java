// Stand-in for AndroidX EmojiCompat internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package emoji;

public class InitCallback {
    public void onFailed(Throwable error) {
    }
}
