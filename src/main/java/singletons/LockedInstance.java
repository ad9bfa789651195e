package singletons;

import java.util.concurrent.Executor;

/**
 * The shared direct executor: runs each task at once on the calling thread. SingletonProvider
 * creates the one instance.
 */
public final class LockedInstance implements Executor {
    public static volatile LockedInstance instance;

    public final int kind;

    public LockedInstance(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
