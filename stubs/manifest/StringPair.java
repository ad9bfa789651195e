// Stand-in for media-player (ExoPlayer) and ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package manifest;

/** Two strings (a timing scheme and its value, a bookmark's title and URL) and the kind of pair. */
public final class StringPair {
    public final String first;
    public final String second;
    public final int kind;

    public StringPair(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
