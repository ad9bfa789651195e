// Stand-in for OkHttp's task runner internals (renamed by the shrinker; not public API of the OkHttp on Maven Central): the members tasks/DispatchRunnable uses.
package app.task;

import service.ServiceHolder;

import java.util.logging.Logger;

/** Runs the tasks of its queues on the backend's executor. */
public class Scheduler {
    public static final Logger LOGGER = Logger.getLogger(Scheduler.class.getName());
    public ServiceHolder backend;

    public TaskRecord nextTask() {
        return null;
    }

    public static void runTask(Scheduler scheduler, TaskRecord task) {
    }
}
