// Stand-in for Flutter plugin (connectivity) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate and runnables/RunnableTask use.
package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityHelper {
    public final ConnectivityManager manager;

    public ConnectivityHelper(ConnectivityManager manager) {
        this.manager = manager;
    }

    /** The kinds of connection the network has ("wifi", "ethernet", "vpn", "mobile", "bluetooth"), or "none". */
    public static List<String> describe(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                types.add("wifi");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                types.add("vpn");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                types.add("bluetooth");
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }
}
