// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package capture;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestFactory {
    private RequestFactory() {
    }

    public static Map<Object, Object> from(CaptureRequestBuilder builder) {
        return new LinkedHashMap<>(builder.values);
    }
}
