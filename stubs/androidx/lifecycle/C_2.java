// Stand-in for AndroidX's live data (renamed by the shrinker; lifecycle-livedata is not on Maven Central): the members app/camera/TaskRunnable uses.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    public final List<D_2> observers = new ArrayList<>();

    public void j(D_2 observer) {
        observers.add(observer);
    }
}
