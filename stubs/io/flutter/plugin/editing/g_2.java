// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;

import G8.y_2;

public class g_2 {
    public final ArrayList listeners = new ArrayList();
    public y_2 state;
    public final View view;

    public g_2(y_2 state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(k listener) {
        listeners.add(listener);
    }

    public void e(k listener) {
        listeners.remove(listener);
    }

    public void f(y_2 state) {
        this.state = state;
    }
}
