// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package provider;

import android.net.Uri;

public final class CoreConfigUris {
    public static final Uri appStateUri = Uri.parse("content://push.core.config/appstate");
    public static final Uri configUri = Uri.parse("content://push.core.config/config");

    private CoreConfigUris() {
    }
}
