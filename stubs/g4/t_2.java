// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler, app/holder/TaggedHolder and app/task2/DispatchTask use.
package g4;

import h5.a0_2;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

public class t_2 {
    public final Object a;
    public boolean closed;

    public t_2(Object listener) {
        this.a = listener;
    }

    public void a(Socket socket) throws IOException {
    }

    public void b(a0_2 lines) {
    }

    public void b(List lines) {
    }
}
