// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package extractor;

/** The outcome of one timestamp search: a type, a time and a byte position to search from next. */
public class TimestampResult {
    public static final TimestampResult NO_RESULT = new TimestampResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    public TimestampResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
