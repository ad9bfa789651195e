// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package capture;

import java.util.LinkedHashMap;
import java.util.Map;

public class CaptureRequestBuilder {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public final Map<Object, Priority> priorities = new LinkedHashMap<>();

    public static CaptureRequestBuilder create() {
        return new CaptureRequestBuilder();
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }

    public void insertWithPriority(Object key, Priority priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}
