// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import F1.e_2;
import G8.v_2;
import G8.y_2;

public class k {
    public View a;
    public InputMethodManager b;
    public e_2 e;
    public v_2 f;
    public g_2 h;
    public boolean i;
    public Object j;
    public Rect m;
    public y_2 o;
    public boolean p;

    public void d() {
    }

    public void e(v_2 configuration) {
    }
}
