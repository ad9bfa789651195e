// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package webview;

public class Holder {
    public Object value;
}
