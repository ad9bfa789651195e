// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package app.holder;

import java.util.List;

import loading.LoadTask;

/** A parser whose result is filtered to the given keys. */
public class ListLoadTask implements LoadTask {
    public final LoadTask parser;
    public final List keys;

    public ListLoadTask(LoadTask parser, List keys) {
        this.parser = parser;
        this.keys = keys;
    }
}
