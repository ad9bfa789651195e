// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package platformviews;

public class TouchEvent {
    public int viewId;
}
