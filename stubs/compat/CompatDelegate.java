// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import viewcompat.ViewAnimator;

public class CompatDelegate {
    public Window window;
    public ViewGroup subDecor;
    public Object actionMode;
    public View actionModeView;
    public Object actionModePopup;
    public Runnable showActionModePopup;
    public ViewAnimator fadeAnimation;

    public void refreshBackCallback() {
    }
}
