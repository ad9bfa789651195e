// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package stream;

public class StreamTask {
    public boolean stopped;

    public void advance() {
    }
}
