// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package crypto;

import android.media.MediaCodec;

public class CryptoData {
    public MediaCodec.CryptoInfo frameworkInfo;
}
