// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

import android.content.Context;

/** The one lookup of the app's registration; client holds the registration. */
public class ClientLookup {
    private static ClientLookup instance;

    public Object client;

    public static synchronized ClientLookup get(Context context) {
        if (instance == null) {
            instance = new ClientLookup();
        }
        return instance;
    }
}
