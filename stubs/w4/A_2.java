// Stand-in for ExoPlayer loader internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package w4;

import java.io.IOException;

public interface A_2 {
    void t(B_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void v(B_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    N3.f_2 x(B_2 loadable, IOException error, int errorCount);
}
