// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import b1.o_2;

/** Keeps an RTSP session alive at an interval once scheduled. */
public class KeepAliveHandler implements Runnable {
    public final o_2 session;
    public final long intervalMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean scheduled;

    public KeepAliveHandler(o_2 session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
    }
}
