// Stand-in for a bundled library's key store (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package app.media.dispatch;

import android.content.Context;

public final class ContextHelper {
    public final Context context;

    private ContextHelper(Context context) {
        this.context = context;
    }

    public static ContextHelper wrap(Context context) {
        return new ContextHelper(context);
    }
}
