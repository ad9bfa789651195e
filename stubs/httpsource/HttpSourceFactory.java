// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package httpsource;

import datasource.Source;
import datasource.SourceFactory;

public class HttpSourceFactory implements SourceFactory {
    public final int kind;

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Source createSource() {
        return null;
    }
}
