// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package tasks;

import java.util.concurrent.ScheduledExecutorService;

/** The messenger client a service connection belongs to, and the executor its work runs on. */
public class IpcClient {
    public ScheduledExecutorService executor;
}
