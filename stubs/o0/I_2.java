// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import java.util.WeakHashMap;

public final class I_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private I_2() {
    }
}
