// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o;

public class j_2 {
    public boolean e() {
        return false;
    }
}
