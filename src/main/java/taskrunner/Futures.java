/*
 * Static helpers for Guava-style futures: waiting for a result without giving up on interrupts,
 * building immediate or wrapped futures, and attaching callbacks or transforms through executors.
 * addCallbackInternal registers a kind 0 DeferredTask, whose run calls getDone and routes the
 * outcome to the callback. Registering cancellation additionally ties the callback's registry
 * future to the source future through a DispatchRunnable.
 */
package taskrunner;

import tasks.DispatchRunnable;

import app.parcel.TaskCreator;
import app.parcel.SingletonProvider;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.base.Preconditions;

import com.google.common.util.concurrent.AsyncFunction;
import config.SurfaceConfig;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    /**
     * Requires the future to be done; otherwise checkState throws IllegalStateException before any
     * blocking call.
     */
    public static Object getDone(ListenableFuture l5Task) throws ExecutionException {
        // 检查任务是否完成
        Preconditions.checkState(l5Task.isDone(), "Future was expected to be done, " + l5Task);

        return getUninterruptibly(l5Task);
    }

    /**
     * Retries get after each interrupt, so the call never ends with InterruptedException.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean isInterrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                // The interrupt is only recorded; it is restored on this thread once get finally
                // returns or throws.
                isInterrupted = true;
            } catch (Throwable th) {
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * Null maps to the shared ImmediateFuture.NULL instance instead of a new object.
     */
    public static ImmediateFuture immediateValue(Object obj) {
        if (obj == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(obj, 0);
    }

    /**
     * getClass acts as a null check; a done future is returned as is, otherwise it is wrapped in a
     * new task.
     */
    public static ListenableFuture wrapIfNotDone(ListenableFuture l5task) {
        l5task.getClass();
        if (l5task.isDone()) {
            return l5task;
        }
        return TaskCreator.create(new SensorFrame(l5task, 0));
    }

    public static void addCallback(ListenableFuture l5Task, SurfaceConfig surfaceConfig) {
        addCallbackInternal(true, l5Task, surfaceConfig, SingletonProvider.getLockedInstance());
    }

    /**
     * The three getClass calls throw NullPointerException on a null argument before any listener
     * is added.
     */
    public static void addCallbackInternal(boolean registerCancellation, ListenableFuture future, SurfaceConfig surfaceConfig, Executor taskExecutor) {
        future.getClass();
        surfaceConfig.getClass();
        taskExecutor.getClass();
        mapping.Mapper holder = new mapping.Mapper(surfaceConfig, 14);
        // The kind 0 task runs on taskExecutor once the future completes.
        future.addListener(new DeferredTask(future, holder, 0), taskExecutor);

        // When requested and the callback has a registry future, a DispatchRunnable for the source
        // is added to it on the locked singleton executor.
        if (registerCancellation) {
            DispatchRunnable dispatchRunnable = new DispatchRunnable(future, 10);
            Executor executor = SingletonProvider.getLockedInstance();

            ListenableFuture listenerRegistry = surfaceConfig.registry;
            if (listenerRegistry != null) {
                listenerRegistry.addListener(dispatchRunnable, executor);
            }
        }
    }

    /**
     * The returned future is registered as a listener on the input, so it runs on executor when
     * the input completes.
     */
    public static TransformFuture transform(ListenableFuture l5Task, AsyncFunction asyncFunction, Executor executor) {
        TransformFuture transformFuture = new TransformFuture(asyncFunction, l5Task);
        l5Task.addListener(transformFuture, executor);
        return transformFuture;
    }
}
