// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package monitor;

public class Monitor {
    public long elapsed;
    public MonitorSession session;
}
