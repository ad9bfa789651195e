// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package menu;

public class HoverListView {
    public Object pendingHover;

    public void drawableStateChanged() {
    }
}
