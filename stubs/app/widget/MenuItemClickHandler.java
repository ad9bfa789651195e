// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/push2/ResponseSender uses.
package app.widget;

/** The listener an action menu view tells of clicked items. */
public interface MenuItemClickHandler {
}
