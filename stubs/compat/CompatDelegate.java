// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler and app/push2/ResponseSender use.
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

    /** Closes what is left open of the menu's panel; this stand-in has none. */
    public void handleMenuClosed(n.m_2 menu) {
    }
}
