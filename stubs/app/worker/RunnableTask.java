// Stand-in for the task the request timer runs when a request times out (a shrinker-merged lambda class, renamed): the members app/worker/WorkerHandler uses.
package app.worker;

public final class RunnableTask implements Runnable {
    public final int kind;

    public RunnableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
