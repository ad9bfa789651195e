// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package I0;

import java.io.IOException;

public class G_2 extends IOException {
}
