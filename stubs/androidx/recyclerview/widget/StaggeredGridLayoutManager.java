// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean J() {
        return false;
    }
}
