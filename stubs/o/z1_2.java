// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o;

import java.lang.reflect.Method;

public final class z1_2 {
    public static Method a;

    private z1_2() {
    }
}
