// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

import android.net.NetworkInfo;

public final class NetworkManager {
    private NetworkManager() {
    }

    public static NetworkInfo getActiveNetwork() {
        return null;
    }
}
