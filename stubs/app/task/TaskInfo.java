// Stand-in for OkHttp's task runner internals (renamed by the shrinker; not public API of the OkHttp on Maven Central): the members tasks/DispatchRunnable uses.
package app.task;

/** A queue of tasks, and the scheduler that runs it. */
public class TaskInfo {
    public Scheduler owner;
}
