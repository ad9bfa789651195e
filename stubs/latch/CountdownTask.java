// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package latch;

public class CountdownTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public long count;
    public Throwable error;

    public void finish() {
    }
}
