// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package pmflags;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    private ResolveFlags() {
    }

    public static PackageManager.ResolveInfoFlags matchDefault() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
