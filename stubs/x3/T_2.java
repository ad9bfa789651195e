// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package x3;

import java.io.IOException;

public class T_2 extends IOException {
}
