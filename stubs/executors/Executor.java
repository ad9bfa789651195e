// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package executors;

public interface Executor {
    Object execute(Object criticalSection);
}
