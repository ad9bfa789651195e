// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package camera2;

public class CodecConfiguration {
    public Object codecInfo;
    public Object playbackContext;
    public Object surface;
    public Object mediaFormat;
    public Object crypto;
}
