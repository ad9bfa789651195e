// Stand-in for the activity binding of the bundled keyboard-height plugin (not in the
// repository): the host activity, when one is attached.
package ui.layout;

import android.app.Activity;

public final class HostContextHolder {

    /** The attached host. */
    public static final class HostContext {

        public Activity activity;
    }

    public HostContext hostContext;
}
