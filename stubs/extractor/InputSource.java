// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler and app/push2/ResponseSender use.
package extractor;

public class InputSource {
    public long position;
    public long length;
    public int peekPosition;

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        peekPosition += length;
        return true;
    }
}
