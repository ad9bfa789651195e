/*
 * Estimates the on-screen keyboard height on every global layout pass and reports it through the
 * DeviceReply callback in dp, or 0 when the keyboard looks closed. It takes the gap between the
 * root view's height and the bottom of the visible window frame, removes the navigation bar height
 * when that bar is visible, and divides by screen density. The host activity supplies resources,
 * window and metrics, and each lookup falls back to a default when the activity is absent.
 */
package ui.layout;

import bridge.DeviceReply;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View activityRoot;

    public final HostContextHolder host;
    public final DeviceReply callback;

    public KeyboardHeightListener(
            View activityRoot,
            HostContextHolder host,
            DeviceReply callback
    ) {
        this.activityRoot = activityRoot;
        this.host = host;
        this.callback = callback;
    }

    @Override
     public void onGlobalLayout() {
        Rect r = new Rect();
        activityRoot.getWindowVisibleDisplayFrame(r);

        int screenHeight = activityRoot.getHeight();

        // приблизная высота системной навигационной панели (если она есть)
            int navHeight = 0;
        Integer navResourceId = null;
        {
            Resources res = null;
            if (host.hostContext != null && host.hostContext.activity != null) {
                res = host.hostContext.activity.getResources();
            }

            if (res != null)
                navResourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        }

        // getIdentifier returns 0 when the dimen does not exist, so only a positive id is looked
        // up; otherwise navHeight stays 0.
        if (navResourceId != null && navResourceId > 0) {
            Resources res = null;
            if (host.hostContext != null && host.hostContext.activity != null) {
                res = host.hostContext.activity.getResources();
            }
            if (res != null)
                navHeight = res.getDimensionPixelSize(navResourceId);
        }


        // Pixels of the root view below the visible frame; for example, a height of 2000 with a
        // bottom of 1200 gives 800.
        int keypadHeight = screenHeight - r.bottom;

        // Проверяем признак видимости системной навбара (для API 30+ точнее)
        boolean navVisible = false;
        Window build = null;
        if (host.hostContext != null && host.hostContext.activity != null) {
            build = host.hostContext.activity.getWindow();
        }

        if (build != null) {
            View decor = build.getDecorView();
            WindowInsets insets = decor != null ? decor.getRootWindowInsets() : null;
            if (insets != null) {
                // On API 30 and above, visibility is queried directly; earlier versions treat any
                // bottom system inset as a visible bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    navVisible = insets.isVisible(WindowInsets.Type.navigationBars());
                } else {
                    navVisible = insets.getSystemWindowInsetBottom() > 0;
                }
            }
        }

        if (navVisible) {
            keypadHeight -= navHeight;
        }

        // Переводим в DP, если нужно
        float density = 1;
        if (host.hostContext != null && host.hostContext.activity != null) {
            if (host.hostContext.activity.getResources() != null) {
                DisplayMetrics metrics = host.hostContext.activity.getResources().getDisplayMetrics();
                if (metrics != null) {
                    density = metrics.density;
                }
            }
        }
        // Without an activity or display metrics, density stays 1, so the value reported is in
        // pixels.
        float keypadHeightDp = keypadHeight / density;

        // Порог можно подогнать
        if (keypadHeight > screenHeight * 0.15) {
            // Reached only when the gap in pixels exceeds 15% of the root height: with a visible
            // 100 px bar, 800 becomes 700, which beats 0.15 × 2000 = 300, so 700 / 2.5 = 280 dp is
            // reported; smaller gaps report 0.
            callback.onKeyboardHeight(keypadHeightDp);
        } else {
            callback.onKeyboardHeight(0d);
        }
    }
}
