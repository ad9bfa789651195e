// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import android.view.View;

public interface i_2 {
    boolean A(int viewId);

    View F(int viewId);

    void L();

    void w(io.flutter.view.m_2 bridge);
}
