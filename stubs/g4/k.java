// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder, app/device/CompositeHandler and app/task2/DispatchTask use.
package g4;

import android.net.Uri;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

import Q7.K_2;
import app.holder.TaggedHolder;
import com.google.common.collect.ImmutableList;
import rtspclient.KeepAliveTask;
import rtspclient.SessionDescription;
import x3.T_2;

public class k implements Closeable {
    public Listener b;
    public String c;
    public final SparseArray f = new SparseArray();
    public Uri h;
    public t_2 i;
    public Object j;
    public String k;
    public AuthInfo m;
    public boolean p;
    public TaggedHolder sender;
    /** The session-info listener (app/device/CompositeHandler's role; held as Object so this stand-in does not need that class). */
    public Object listener;
    public Object playbackListener;
    public int state;
    public boolean described;
    public boolean pausePending;
    public KeepAliveTask keepAlive;
    public long pendingSeekPositionUs;

    public static void b(k client, K_2 error) {
    }

    public static ImmutableList buildTracks(SessionDescription description, Uri uri) {
        return ImmutableList.of();
    }

    public Socket f(Uri uri) throws IOException {
        return null;
    }

    public void continueSetup() {
    }

    public void startPlayback(long offsetMs) {
    }

    @Override
    public void close() throws IOException {
    }

    /** The listener the client reports to; a holds its owner. */
    public static class Listener {
        public Object a;
    }

    public static class AuthInfo {
        public int scheme;

        public String a(Object userInfo, Uri uri, int method) throws T_2 {
            return null;
        }
    }
}
