// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package extractor;

public class InputSource {
    public long position;
    public long length;

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }
}
