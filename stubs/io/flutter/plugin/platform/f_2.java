// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 {
    View getView();
}
