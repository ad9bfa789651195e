/*
 * Sets or clears a view's tooltip, using the platform tooltip on API 26 and later and
 * TooltipPopupHandler below that.
 */
package app.decode;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import app.widget.TooltipPopupHandler;

public abstract class TooltipHelper {
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        // A pending handler anchored to this view is cleared before either path.
        if (TooltipPopupHandler.pendingHandler != null && TooltipPopupHandler.pendingHandler.anchor == view) {
            TooltipPopupHandler.setPendingHandler((TooltipPopupHandler) null);
        }
        // TextUtils.isEmpty treats null as empty; clearing hides an active tooltip on this view
        // and detaches its long-click and hover listeners.
        if (TextUtils.isEmpty(charSequence)) {
            if (TooltipPopupHandler.activeHandler != null && TooltipPopupHandler.activeHandler.anchor == view) {
                TooltipPopupHandler.activeHandler.hide();
            }
            view.setOnLongClickListener((View.OnLongClickListener) null);
            view.setLongClickable(false);
            view.setOnHoverListener((View.OnHoverListener) null);
            return;
        }
        new TooltipPopupHandler(view, charSequence);
    }
}
