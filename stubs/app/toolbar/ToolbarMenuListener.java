// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/push2/ResponseSender uses.
package app.toolbar;

import app.widget.MenuItemClickHandler;

/** A toolbar's listener of its action menu view's clicks. */
public class ToolbarMenuListener implements MenuItemClickHandler {
    public Object toolbar;
}
