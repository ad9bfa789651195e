// Stand-in for Play services' task (its implementation, renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.tasks;

/** The state of a task: completed once, with a result or an error, under its lock. */
public final class TaskState {
    public final Object lock = new Object();
    public boolean done;
    public Object result;
    public Exception error;

    /** Runs the completion listeners; this stand-in has none. */
    public void dispatchCompletion() {
    }
}
