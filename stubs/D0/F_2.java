// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package D0;

public class F_2 {
    public Owner a;

    /** The owner of the menu provider. */
    public static class Owner {
        public void t() {
        }
    }
}
