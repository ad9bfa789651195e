// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

public class Q_2 extends U_2 {
    public Q_2(f0_2 insets) {
        super(insets);
    }
}
