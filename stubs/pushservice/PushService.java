// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package pushservice;

import android.content.Context;

import pushcallback.PushCallback;

/** The push client: the app's callback, its registration id and the context it was started with. */
public class PushService {
    public PushCallback callback;
    public String regId;
    public Context context;

    public void init(Context context) {
        this.context = context;
    }
}
