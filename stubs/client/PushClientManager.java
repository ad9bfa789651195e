// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package client;

import android.content.Context;

import androidx.datastore.preferences.protobuf.k;

public final class PushClientManager {
    private static PushClientManager instance;

    public Context context;
    public String alias;
    public boolean supportVerify;

    public static synchronized PushClientManager getInstance() {
        if (instance == null) {
            instance = new PushClientManager();
        }
        return instance;
    }

    /** Sends a command to the push service. */
    public void post(k command) {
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
