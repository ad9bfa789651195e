// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask and taskrunner/DeferredTask use.
package client;

import android.content.Context;

import androidx.datastore.preferences.protobuf.k;

import java.util.HashMap;
import java.util.Map;

public final class PushClientManager {
    private static PushClientManager instance;

    public Context context;
    public String alias;
    public boolean supportVerify;

    /** The callbacks of the app's pending requests, by request id. */
    public final Map<String, ClientCallback> callbacks = new HashMap<>();

    public static synchronized PushClientManager getInstance() {
        if (instance == null) {
            instance = new PushClientManager();
        }
        return instance;
    }

    /** Sends a command to the push service. */
    public void post(k command) {
    }

    public void init(Context context) {
        this.context = context;
    }

    public ClientCallback getCallback(String requestId) {
        return callbacks.get(requestId);
    }

    public boolean checkSupportVerify() {
        return false;
    }

    public void notifyBindResult(int result, String requestId) {
    }

    public void notifyBindResult(int result, String requestId, String clientToken) {
    }

    public void reportTagsResult(String requestId, int errorCode) {
    }
}
