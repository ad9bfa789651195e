/*
 * Serves as the Callable that MobileVisionBase's constructor queues to run after the model loads;
 * call only reads the shared logger and returns null.
 */
package mlkit.vision;

import com.xiaomi.push.service.V_2;

import java.util.concurrent.Callable;

public final class PreloadTask implements Callable {
    public static final PreloadTask INSTANCE = new PreloadTask();

    @Override
    public final Object call() {
        V_2 logger = MobileVisionBase.LOGGER;
        return null;
    }
}
