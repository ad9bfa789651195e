// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the holder whose
// target is the notification remover that flyme/push/message/PushMessageHandler runs.
package cache;

import app.holder.PluginHandler;

public final class CacheManager {

    public static PluginHandler handler;

    private CacheManager() {
    }
}
