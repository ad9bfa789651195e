// Stand-in for AndroidX's live-data observer (renamed by the shrinker; lifecycle-livedata is not on Maven Central): the members app/camera/TaskRunnable uses.
package androidx.lifecycle;

public interface D_2 {
}
