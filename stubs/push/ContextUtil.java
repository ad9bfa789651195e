// Stand-in for vivo push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package push;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    /** The context the SDK works with: the one given. */
    public static Context resolve(Context context) {
        return context;
    }
}
