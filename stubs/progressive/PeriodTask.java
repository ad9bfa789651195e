// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package progressive;

public class PeriodTask implements Runnable {
    public final MediaPeriodHost host;
    public final int kind;

    public PeriodTask(MediaPeriodHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
