// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package stream;

import loading.LoadTask;

public interface StreamFactory {
    LoadTask create(StreamSpec spec, StreamOptions options);

    LoadTask createDefault();
}
