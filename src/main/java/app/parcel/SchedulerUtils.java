/*
 * Helpers around RxJava: one gets a Scheduler from a Callable, the other reports an error that has
 * nowhere to go. reportUncaught keeps the listed exception types as they are and wraps any other
 * error in UndeliverableException before printing it and handing it to the current thread's
 * uncaught-exception handler.
 */
package app.parcel;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public abstract class SchedulerUtils {
    /**
     * Any failure, including a null result, is rethrown through Exceptions.propagate.
     */
    public static Scheduler callScheduler(Callable callable) {
        try {
            Object result = callable.call();
            Objects.requireNonNull(result, "Scheduler Callable result can't be null");
            // A result of another type fails this cast inside the try and is rethrown the same
            // way.
            return (Scheduler) result;
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static void reportUncaught(Throwable th) {
        Throwable error;
        if (th == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if ((th instanceof OnErrorNotImplementedException) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException) || (th instanceof CompositeException)) {
            error = th;
        } else {
            error = new UndeliverableException(th);
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // Delivery happens synchronously on the calling thread; with no handler set on the thread,
        // its thread group is returned and used.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
