// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package stream;

import loading.LoadTask;

/** A parser for a spec, read against the options that came before it (either may be null). */
public class StreamRequest implements LoadTask {
    public final StreamSpec spec;
    public final StreamOptions options;

    public StreamRequest(StreamSpec spec, StreamOptions options) {
        this.spec = spec;
        this.options = options;
    }
}
