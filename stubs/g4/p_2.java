// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import Q7.K_2;
import w4.A_2;

public class p_2 {
    public Handler b;
    public A_2 c;
    public k d;
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public e4.c_2 g;
    public Object h;
    public IOException k;
    public K_2 l;
    public long m;
    public long n;
    public long o;
    public boolean q;
    public boolean s;
    public int u;
    public boolean v;

    public boolean b() {
        return false;
    }

    public int j() {
        return 0;
    }

    public void l(long positionUs) {
    }
}
