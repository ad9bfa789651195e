// Stand-in for OkHttp's task runner internals (renamed by the shrinker; not public API of the OkHttp on Maven Central): the members tasks/DispatchRunnable uses.
package app.parcel;

import app.task.Scheduler;
import app.task.TaskInfo;
import app.task.TaskRecord;

import java.util.logging.Level;

public final class TraceLog {
    private TraceLog() {
    }

    public static void log(TaskRecord task, TaskInfo queue, String message) {
        Scheduler.LOGGER.log(Level.FINE, queue + " " + task + " " + message);
    }

    public static String formatDuration(long nanos) {
        return nanos / 1_000_000L + " ms";
    }
}
