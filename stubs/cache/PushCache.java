// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package cache;

import java.util.HashMap;

/** The client's cached values (tags, alias, the remote app id). */
public class PushCache {
    public final Store store = new Store();
    public String remoteAppId;

    public String getRemoteAppId() {
        return remoteAppId;
    }

    public void clear() {
        store.values.clear();
    }

    public static class Store {
        public final HashMap<String, String> values = new HashMap<>();

        public String getString(String key, String defaultValue) {
            String value = values.get(key);
            return value == null ? defaultValue : value;
        }

        public void put(String key, String value) {
            values.put(key, value);
        }

        public void remove(String key) {
            values.remove(key);
        }
    }
}
