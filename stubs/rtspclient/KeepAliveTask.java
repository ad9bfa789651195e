// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtspclient;

import android.os.Handler;
import android.os.Looper;

import g4.k;

/** Keeps an RTSP session alive once scheduled. */
public class KeepAliveTask implements Runnable {
    public final k client;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean scheduled;

    public KeepAliveTask(k client) {
        this.client = client;
    }

    @Override
    public void run() {
    }
}
