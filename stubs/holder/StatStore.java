// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package holder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The statistics' stored values: it keeps what it is given. */
public class StatStore {
    private static StatStore instance;

    public final Map<String, Long> values = new HashMap<>();

    public static synchronized StatStore getInstance(Context context) {
        if (instance == null) {
            instance = new StatStore();
        }
        return instance;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }
}
