// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask and taskrunner/DeferredTask use.
package registry;

import android.content.Context;

import cache.PushCache;

public class ClientRegistry {
    private PushCache pushCache;

    /** The push service (com.xiaomi.push.service.V_2) and the client's event bus, once initialised. */
    public Object value;
    public Object bus;
    public Context context;

    public void init(Context context) {
        this.context = context;
    }

    public synchronized Object getPushCache() {
        if (pushCache == null) {
            pushCache = new PushCache();
        }
        return pushCache;
    }
}
