// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package backend;

import android.content.Context;

public class BackendFactory {
    public final Context context;
    public final BackendConfig config;

    public BackendFactory(Context context, BackendConfig config) {
        this.context = context;
        this.config = config;
    }
}
