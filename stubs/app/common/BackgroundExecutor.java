// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.common;

import java.util.concurrent.Executor;

/**
 * Runs each task on a background (daemon) thread.
 */
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    @Override
    public void execute(Runnable command) {
        Thread thread = new Thread(command);
        thread.setDaemon(true);
        thread.start();
    }
}
