// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package registry;

import cache.PushCache;

public class ClientRegistry {
    private PushCache pushCache;

    public synchronized Object getPushCache() {
        if (pushCache == null) {
            pushCache = new PushCache();
        }
        return pushCache;
    }
}
