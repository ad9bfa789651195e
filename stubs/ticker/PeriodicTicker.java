// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package ticker;

import android.os.Handler;

public class PeriodicTicker {
    public Handler handler;
    public long intervalMillis;

    public void tick() {
    }
}
