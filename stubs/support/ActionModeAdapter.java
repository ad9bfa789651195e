// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package support;

import android.view.ActionMode;

public abstract class ActionModeAdapter extends ActionMode {
}
