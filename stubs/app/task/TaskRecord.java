// Stand-in for OkHttp's task runner internals (renamed by the shrinker; not public API of the OkHttp on Maven Central): the members tasks/DispatchRunnable uses.
package app.task;

public class TaskRecord {
    public TaskInfo info;
}
