// Stand-in for ExoPlayer manifest-parsing internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package I0;

import java.io.IOException;

public class G_2 extends IOException {
    public G_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static G_2 b(String message, Throwable cause) {
        return new G_2(message, cause);
    }
}
