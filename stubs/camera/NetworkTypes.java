// Stand-in for connectivity_plus internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package camera;

import android.net.NetworkCapabilities;

import connectivity.ConnectivityHelper;

import java.util.List;

public final class NetworkTypes {
    private NetworkTypes() {
    }

    /** The types of a network, from its capabilities. */
    public static List<String> fromCapabilities(NetworkCapabilities capabilities) {
        return ConnectivityHelper.describe(capabilities);
    }
}
