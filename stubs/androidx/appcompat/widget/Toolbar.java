// Stand-in for AppCompat (AndroidX is not on Maven Central): the members app/device/CompositeHandler and tasks/DispatchRunnable use.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public ActionMenuView a;
    public final MenuHost G = new MenuHost();

    /** The menu providers of the toolbar. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    }
}
