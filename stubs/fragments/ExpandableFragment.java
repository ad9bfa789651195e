// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package fragments;

public class ExpandableFragment {
    public boolean executePendingActions(boolean allowStateLoss) {
        return false;
    }
}
