// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package datasource;

import android.content.Context;

public class ContextualSource implements Source {
    public final Context context;
    public final Source baseSource;

    public ContextualSource(Context context, Source baseSource) {
        this.context = context;
        this.baseSource = baseSource;
    }
}
