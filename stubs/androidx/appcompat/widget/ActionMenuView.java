// Stand-in for AppCompat (AndroidX is not on Maven Central): the members tasks/DispatchRunnable and app/device/CompositeHandler use.
package androidx.appcompat.widget;

import menu.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter t;
    /** Told of clicked menu items (app/push2/ResponseSender reads it). */
    public app.widget.MenuItemClickHandler z;
    /** The menu's callback (app/push2/ResponseSender reads it). */
    public n.k u;
}
