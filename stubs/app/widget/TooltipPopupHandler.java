package app.widget;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the compat tooltip handler of views before API 26 (AndroidX, which Maven Central
 * doesn't serve): a long click on the anchor shows its text, hide takes it away.
 */
public final class TooltipPopupHandler implements View.OnLongClickListener {
    public static TooltipPopupHandler pendingHandler;
    public static TooltipPopupHandler activeHandler;

    public final View anchor;
    private final CharSequence text;
    private Toast toast;

    public TooltipPopupHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setLongClickable(true);
    }

    public static void setPendingHandler(TooltipPopupHandler handler) {
        pendingHandler = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        return true;
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (activeHandler == this) {
            activeHandler = null;
        }
    }
}
