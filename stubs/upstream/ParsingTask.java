// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package upstream;

import android.net.Uri;

import events.LoadEvent;

/** A load of the data at a URI that the parser turns into the result. */
public final class ParsingTask implements LoadTask {
    public final long loadTaskId = LoadEvent.idCounter.getAndIncrement();
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Object parser;
    public Object result;

    public ParsingTask(DataSource dataSource, Uri uri, int type, Object parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }
}
