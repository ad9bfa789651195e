package app.parcel;

import java.util.concurrent.Callable;

import delivery.UndeliveredErrorException;
import errors.Failures;
import reactive.TaskScheduler;
import rxerrors.CompositeErrorException;
import rxerrors.UnhandledErrorException;
import validation.ObjectChecks;

public abstract class SchedulerUtils {
    /**
     * Any failure, including a null result, is rethrown through Failures.propagate.
     */
    public static TaskScheduler callScheduler(Callable callable) {
        try {
            Object result = callable.call();
            ObjectChecks.requireNonNull(result, "Scheduler Callable result can't be null");
            return (TaskScheduler) result;
        } catch (Throwable th) {
            throw Failures.propagate(th);
        }
    }

    /**
     * A null error is replaced by a NullPointerException, and unknown error types are wrapped as
     * undelivered; the error then goes to the current thread's handler.
     */
    public static void reportUncaught(Throwable th) {
        Throwable error;
        if (th == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if ((th instanceof UnhandledErrorException) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException) || (th instanceof CompositeErrorException)) {
            error = th;
        } else {
            error = new UndeliveredErrorException(th);
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // Throws a NullPointerException if the thread has no uncaught exception handler set.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
