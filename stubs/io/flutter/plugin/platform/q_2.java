// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import android.view.View;

public class q_2 {
    public AccessibilityEventsDelegate i;
    public boolean r;
    public ChannelHandler w_3;

    public boolean A(int viewId) {
        return false;
    }

    public View F(int viewId) {
        return null;
    }

    public void L() {
    }
}
