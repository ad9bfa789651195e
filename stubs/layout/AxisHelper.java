// Stand-in for AndroidX RecyclerView's orientation helper (not on Maven Central), which the shrinker merged into
// f/extras/CreationExtras: the constructor CreationExtras calls.
package layout;

import f.extras.CreationExtras;

import listlayout.ListLayoutManager;

/** Measures along one axis (0 horizontal, 1 vertical) of the layout manager. */
public final class AxisHelper extends CreationExtras {
    public final ListLayoutManager layoutManager;
    public final int orientation;

    public AxisHelper(ListLayoutManager layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }
}
