// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package compat;

import android.view.View;

public final class InputCompat {
    private InputCompat() {
    }

    public static void prepareForInput(View view) {
        view.setFocusableInTouchMode(true);
    }
}
