// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

public class p_2 {
    public PlatformViewRegistryImpl a;
    public Context c;
    public FlutterJNI e;
    public AccessibilityEventsDelegate h;
    public final SparseArray<f_2> i = new SparseArray<>();
    public ChannelHandler q;

    /** The view of the platform view created under viewId here, or null. */
    public View F(int viewId) {
        f_2 platformView = i.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    public void L() {
    }
}
