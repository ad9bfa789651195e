// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package channels;

import channel.MethodResponder;

import java.util.HashMap;
import java.util.Map;

/** The restoration data of the framework and the state of its hand-over. */
public final class RestorationState {
    public byte[] restorationData;
    public boolean frameworkRequestedData;
    public boolean engineHasProvidedData;
    public boolean waitForData;
    public MethodResponder pendingRequest;

    /** The reply to "get": restoration is enabled, and the data. */
    public static Map<String, Object> packageData(byte[] data) {
        Map<String, Object> packaged = new HashMap<>();
        packaged.put("enabled", true);
        packaged.put("data", data);
        return packaged;
    }
}
