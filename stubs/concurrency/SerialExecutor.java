// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package concurrency;

import java.util.concurrent.Executor;

/** The executor the scanner's close work runs on: here each task runs at once on the calling thread. */
public enum SerialExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
