// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package scroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list while a touch is held near its edge. */
public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollerState scroller = new ScrollerState();
    public View targetView;
    public ListView listView;

    public boolean shouldAnimate() {
        return false;
    }
}
