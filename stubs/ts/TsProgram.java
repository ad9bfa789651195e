// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package ts;

import android.util.SparseArray;

/** The readers of a transport stream, by packet id. */
public class TsProgram {
    public final SparseArray<Object> streams = new SparseArray<>();
    public int streamCount;
    public int mode;
}
