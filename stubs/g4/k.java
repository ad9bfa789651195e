// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

public class k implements Closeable {
    public Listener b;
    public Uri h;
    public t_2 i;
    public String k;
    public Object m;
    public boolean p;

    public Socket f(Uri uri) throws IOException {
        return null;
    }

    @Override
    public void close() throws IOException {
    }

    /** The listener the client reports to; a holds its owner. */
    public static class Listener {
        public Object a;
    }
}
