// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

public class m_2 implements Runnable {
    public final p_2 a;
    public final int kind;

    public m_2(p_2 a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
