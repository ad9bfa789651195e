// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package viewcompat;

import android.view.View;

import compat.FadeOutListener;

/** Animates a view's properties. */
public class ViewAnimator {
    public final View view;
    public FadeOutListener listener;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public void alpha(float value) {
        view.animate().alpha(value);
    }

    public void cancel() {
        view.animate().cancel();
    }

    public void setListener(FadeOutListener listener) {
        this.listener = listener;
    }
}
