// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package mainthread;

import jobs.JobRunner;

/** A step run on the main thread for a job runner, picked by kind. */
public final class MainThreadTask implements Runnable {
    public final JobRunner runner;
    public final Object value;
    public final int kind;

    public MainThreadTask(JobRunner runner, Object value, int kind) {
        this.runner = runner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
