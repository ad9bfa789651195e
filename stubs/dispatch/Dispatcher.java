// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package dispatch;

import scheduling.Scheduler;
import transportbackends.BackendRegistry;

import java.util.logging.Logger;

public class Dispatcher {
    public static final Logger LOGGER = Logger.getLogger("Dispatcher");
    public BackendRegistry backendRegistry;
    public Scheduler scheduler;
}
