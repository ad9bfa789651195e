// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
// It is the action menu's presenter that app/device/CompositeHandler names o.j_2.
package menu;

public class OverflowPresenter extends o.j_2 {
    public boolean showOverflow() {
        return false;
    }
}
