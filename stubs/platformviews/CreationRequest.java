// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package platformviews;

import java.nio.ByteBuffer;

public class CreationRequest {
    public int viewId;
    public String viewType;
    public int direction;
    public ByteBuffer params;
}
