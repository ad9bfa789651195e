// Stand-in for ExoPlayer manifest-parsing internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package N0;

import java.io.InputStream;

public abstract class j_2 extends InputStream {
}
