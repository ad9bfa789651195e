// Stand-in for AndroidX's live data (renamed by the shrinker; lifecycle-livedata is not on Maven Central): the
// members tasks/DispatchRunnable uses (a posted value waits in f until it is set) and app/camera/TaskRunnable uses
// (j adds an observer for good).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final List<D_2> observers = new ArrayList<>();

    public void l(Object value) {
    }

    public void j(D_2 observer) {
        observers.add(observer);
    }
}
