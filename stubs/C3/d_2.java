// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package C3;

public class d_2 {
    public static final d_2 d = new d_2(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timestamp;
    public final long position;

    public d_2(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
