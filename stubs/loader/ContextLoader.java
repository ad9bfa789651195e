// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package loader;

import android.content.Context;

public class ContextLoader implements Loader {
    public final Context context;
    public final Loader loader;

    public ContextLoader(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }
}
