// Stand-in for ExoPlayer internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package Q7;

import java.io.IOException;

public class K_2 extends IOException {
    public K_2(Throwable cause) {
        super(cause);
    }

    public K_2(String message, Throwable cause) {
        super(message, cause);
    }
}
