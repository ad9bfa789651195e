// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package app.bridge2;

import support.ActionModeAdapter;
import support.ActionModeBase;

/** Wraps an action mode's callback; menus holds the wrapped menu of each menu model. */
public class ActionModeWrapper {
    public Object callback;
    public Object context;
    public Object menus;

    public ActionModeAdapter wrap(ActionModeBase mode) {
        return null;
    }
}
