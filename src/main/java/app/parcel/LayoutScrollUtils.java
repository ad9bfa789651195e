/*
 * Computes scroll amounts for a list layout from measurements taken by an EdgeHelper. Both methods
 * return 0 when the layout has no children, the list has no items, or either view is null.
 */
package app.parcel;

import android.view.View;

import listlayout.ListLayoutManager;
import listlayout.ListLayoutParams;
import listlayout.ListState;
import orientation.EdgeHelper;

public abstract class LayoutScrollUtils {
    public static int computeStartScroll(ListState state, EdgeHelper helper, View child, View target, ListLayoutManager layout, boolean reverse) {
        if (layout.getChildCount() == 0 || state.getItemCount() == 0 || child == null || target == null) {
            return 0;
        } else {
            if (!reverse) {
                // Always fails here with a NullPointerException.
                ((ListLayoutParams) child.getLayoutParams()).getClass();
                throw null;
            } else {
                // Example: target measures 300 and child 120, giving 180; with getFlags at 100 the
                // result is capped at 100.
                int startAfterPadding = helper.measureWidth(target);
                int endAfterPadding = helper.measureHeight(child);
                int totalSpace = startAfterPadding - endAfterPadding;
                return Math.min(helper.getFlags(), totalSpace);
            }
        }
    }

    public static int computeEndScroll(ListState state, EdgeHelper helper, View child, View target, ListLayoutManager layout, boolean reverse) {
        if (layout.getChildCount() == 0 || state.getItemCount() == 0 || child == null || target == null) {
            return 0;
        } else {
            if (!reverse) {
                // Without reverse, the end amount is the item count itself, not a measured
                // distance.
                return state.getItemCount();
            } else {
                helper.measureWidth(target);
                helper.measureHeight(child);
                // Always fails here with a NullPointerException.
                ((ListLayoutParams) child.getLayoutParams()).getClass();
                throw null;
            }
        }
    }
}
