// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package e5;

public class i_2 {
    public final Task a = new Task();

    /** The task this source completes. */
    public static class Task {
        public void o() {
        }
    }
}
