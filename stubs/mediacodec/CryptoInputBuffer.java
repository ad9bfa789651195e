// Stand-in for media-player (Media3) internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package mediacodec;

import android.media.MediaCodec;

/** The parameters of one queued input buffer. */
public class CryptoInputBuffer {
    public int index;
    public int size;
    public MediaCodec.CryptoInfo cryptoInfo;
    public long timeUs;
    public int flags;
}
