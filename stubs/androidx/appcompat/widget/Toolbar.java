// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView a;
}
