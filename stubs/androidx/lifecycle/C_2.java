// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package androidx.lifecycle;

/** Observable data: a posted value waits in f until it is set. */
public class C_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void l(Object value) {
    }
}
