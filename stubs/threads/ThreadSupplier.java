// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package threads;

import android.os.HandlerThread;

public class ThreadSupplier {
    public final int trackType;
    public final int kind;

    public ThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public Object get() {
        HandlerThread thread = new HandlerThread("Codec:" + trackType + ":" + kind);
        thread.start();
        return thread;
    }
}
