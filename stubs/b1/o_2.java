// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package b1;

import android.net.Uri;
import android.util.SparseArray;

import I0.G_2;
import Q7.K_2;
import app.holder.TaggedHolder;
import callbacks.MessageCallbacks;
import h5.a0_2;
import rtsp.KeepAliveHandler;
import session.SessionListener;

import java.util.List;

public class o_2 {
    public String c;
    public final SparseArray f = new SparseArray();
    public Channel i;
    public Object j;
    public String k;
    public AuthInfo n;
    public TaggedHolder sender;
    public SessionListener listener;
    public PlaybackListener playbackListener;
    public Uri uri;
    public int state;
    public boolean authRetried;
    public KeepAliveHandler keepAlive;
    public long timeoutMs;
    public long pendingSeekPositionUs;

    public static void a(o_2 client, K_2 error) {
    }

    public void continueSetup() {
    }

    public static class AuthInfo {
        public int scheme;

        public String b(Object userInfo, Uri uri, int method) throws G_2 {
            return null;
        }
    }

    /** The message channel: closed once closed, listener takes what it receives. */
    public static class Channel {
        public boolean closed;
        public MessageCallbacks listener;

        public void b(a0_2 lines) {
        }

        public void b(List lines) {
        }
    }

    public interface PlaybackListener {
        void onPlaybackStarted(long startPositionUs, List trackTimings);
    }
}
