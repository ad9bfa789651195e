// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

import android.util.Range;

public final class StreamSpecInfo {
    public static final Range<Integer> defaultRange = new Range<>(0, 0);

    private StreamSpecInfo() {
    }
}
