// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package Q7;

import java.io.IOException;

public class K_2 extends IOException {
    public K_2(Throwable cause) {
        super(cause);
    }
}
