/*
 * A single Runnable that carries many small deferred actions: the kind fixed at construction picks
 * a branch in run(), and target is cast to whatever type that branch expects. The object holds no
 * state of its own beyond these two final fields; everything it reads or changes lives in the
 * target. Several branches schedule this same instance again (case 17 on an executor after a
 * failure, case 26 on a handler, the default branch on a view's next animation frame), so one
 * object can drive repeated work. Case 9 and drainQueue together run a serial executor's queue,
 * claiming and releasing the worker under the queue's monitor.
 */
package tasks;

import fragments.DialogHolder;
import fragments.DismissableDialog;
import fragments.ExpandableFragment;

import connection.ConnectionManager;
import connection.RpcClient;

import app.holder.PreferenceHolder;

import app.parcel.Logger2;
import app.parcel.ZoomChangeReason;
import app.parcel.ZoomController;
import app.parcel.TraceLog;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.C_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.xiaomi.push.service.B_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import app.bridge2.PendingTask;

import app.push2.BatchedItemAnimator;
import app.push2.ListItemAnimator;
import app.push2.SpringAnimator;

import app.task.TaskRecord;
import app.task.TaskInfo;
import app.task.Scheduler;

import app.util2.SharedPrefsHolder;

import taskrunner.ReferenceHolder;

import status.ResultStatus;

import client.Client;

import executor.CancellableTask;
import executor.ExecutorState;
import executor.SerialExecutorState;

import connect.ClientHolder;
import connect.ConnectionController;

import service.ServiceHolder;

import timer.ExceptionFailure;
import timer.TimeoutController;
import timer.TimeoutFailure;
import timer.TimerTask2;

import rpc.RpcCallback;

import ticker.PeriodicTicker;

import scroll.AutoScroller;
import scroll.ScrollerState;

import checks.Checks;

import menu.HoverListView;

import views.ViewRegistry;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 each have their own case, and any other value
     * falls through to the auto-scroll default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the chosen kind expects, so a kind paired with the wrong target
     * fails with ClassCastException only when the runnable executes.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Logs an error, then releases pending holds; if the lock is still held afterwards, refCount
     * is collapsed to 1 so that a single releaseOnce call is the last release, whatever count had
     * built up.
     */
    private final void forceReleaseWakeLock() {
        wakelock.ManagedWakeLock wakeLock = (wakelock.ManagedWakeLock) target;
        // The held check, release and count reset all run under the wake lock's own monitor, so
        // other code synchronizing on that lock sees them as one step.
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releasePending();
                if (wakeLock.isHeld()) {
                    wakeLock.refCount = 1;
                    wakeLock.releaseOnce();
                }
            }
        }
    }

    // Runs queued tasks until the queue is empty; restores the thread's interrupt flag afterwards.
    public void drainQueue() {
        // Set once this call has claimed the worker by moving the state to RUNNING; the claim is
        // tried only on the first pass through the loop.
        boolean hasStarted = false;
        // Collects interrupt flags cleared by Thread.interrupted() between tasks, so each task
        // starts with a clear flag and the flag is set again when the drain ends.
        boolean interrupted = false;
        try {
            while (true) {
                Runnable nextRunnable;
                ArrayDeque queue = ((SerialExecutorState) target).queue;
                // The state check, the claim and each poll happen under the queue's monitor, so
                // two drain calls cannot both see a non-RUNNING state and start working the same
                // queue.
                synchronized (queue) {
                    if (!hasStarted) {
                        SerialExecutorState state = (SerialExecutorState) target;
                        // If another drain already holds RUNNING, this call returns at once and
                        // leaves the queue to that worker; for example, two kind-9 runs posted
                        // together result in one drain and one immediate return.
                        if (state.workerState != ExecutorState.RUNNING) {
                            state.workerRunCount++;
                            state.workerState = ExecutorState.RUNNING;
                            hasStarted = true;
                        } else {
                            return;
                        }
                    }

                    nextRunnable = (Runnable) ((SerialExecutorState) target).queue.poll();
                    // An empty queue puts the state back to IDLE while still holding the lock, so
                    // a later kind-9 run can claim the worker again.
                    if (nextRunnable == null) {
                        ((SerialExecutorState) target).workerState = ExecutorState.IDLE;
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                }
                // Checked outside the lock and before every task, so an interrupt raised during
                // one task is not seen by the next.
                interrupted |= Thread.interrupted();
                // A RuntimeException from a task is logged and the loop moves on to the next item;
                // Errors escape to the outer catch.
                try {
                    nextRunnable.run();
                } catch (RuntimeException e) {
                    Logger2.error("SequentialExecutor", "Exception while executing runnable " + nextRunnable, e);
                }
            }
        } catch (Throwable t) {
            // The interrupt flag is restored before rethrowing; workerState is not reset here,
            // which case 9 handles for Errors.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw t;
        }
    }

    @Override
    public final void run() {
        Object pendingData;
        switch (kind) {
            // Fails the RPC callback with IOException("TIMEOUT"); the warning is logged only when
            // trySetException reports that this call set the outcome, and both paths return.
            case 0:
                IOException iOException = new IOException("TIMEOUT");
                if (((RpcCallback) this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 1:
                // Hands the stored dialog to the helper's dismiss listener.
                DismissableDialog dialogFragmentHelper = (DismissableDialog) this.target;
                dialogFragmentHelper.dismissListener.onDismiss(dialogFragmentHelper.dialog);
                return;
            case 2:
                DialogHolder ssoHandler2 = (DialogHolder) this.target;
                // requireManager is called only while a host is attached.
                if (ssoHandler2.host != null) {
                    ssoHandler2.requireManager();
                }
                return;
            case 3:
                ((ExpandableFragment) this.target).executePendingActions(true);
                return;
            case 4:
                ((ConnectionManager) this.target).update();
                return;
            case 5:
                // Reaches the client through the holder's value, cast to ConnectionManager, and
                // disconnects with a reason built from the client's runtime class name.
                Client client = ((ConnectionManager) ((ServiceHolder) this.target).value).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            // Delivers a ResultStatus with code 4 to the RPC client's callback.
            case 6:
                ((RpcClient) this.target).callback.onResult(new ResultStatus(4));
                return;
            case 7:
                throw null;
            case 8:
                PreferenceHolder preferenceHolder = (PreferenceHolder) this.target;
                // getAndSet(null) clears the pending reference atomically; only the run that sees
                // a non-null previous value removes the callback from the handler, so running this
                // twice removes it once.
                if (((CancellableTask) preferenceHolder.pendingTask).reference.getAndSet(null) != null) {
                    ((Handler) preferenceHolder.handler).removeCallbacks((CancellableTask) preferenceHolder.pendingTask);
                    return;
                }
                return;
            case 9:
                try {
                    // Drains the serial executor's queue on this thread.
                    drainQueue();
                    return;
                } catch (Error error) {
                    // An Error leaves the worker marked RUNNING, so the state is set back to IDLE
                    // under the queue's lock before rethrowing; without this, later kind-9 runs
                    // would return at once and the queue would never drain.
                    ArrayDeque queue = ((SerialExecutorState) target).queue;
                    synchronized (queue) {
                        ((SerialExecutorState) target).workerState = ExecutorState.IDLE;
                    }
                    throw error;
                }
            // Passing true lets the cancel interrupt the task's thread if it is already running.
            case 10:
                ((Future) target).cancel(true);
                return;
            case 11:
                ReferenceHolder referenceHolder = (ReferenceHolder) this.target;
                // Drops both held references so the objects they point to are no longer reachable
                // through this holder.
                referenceHolder.second = null;
                referenceHolder.first = null;
                return;
            case 12:
                ConnectionController controller = ((ClientHolder) target).controller;
                int counter = ConnectionController.counter;
                // Kinds 12 and 13 start and stop the same holder's controller respectively.
                controller.start();
                return;
            case 13:
                ConnectionController controller2 = ((ClientHolder) target).controller;
                int counter2 = ConnectionController.counter;
                controller2.stop();
                return;
            case 14:
            // Kinds 14 and 15 share the same behaviour.
            case 15:
                ((PendingTask) target).run();
                return;
            case 16:
                ZoomController zoomController = (ZoomController) target;
                synchronized (zoomController.lock) {
                    // Zoom is reset only in state 2, while not closed, with a live auto-zoom
                    // future, a ratio above 1 and elapsed time at or past autoResetThreshold; for
                    // example ratio 2.0, threshold 3000 ms and 3500 ms elapsed lead to
                    // setZoom(1.0).
                    if (zoomController.state == 2 && !zoomController.closed.get()) {
                        Future future = zoomController.autoZoomFuture;
                        if (future != null && !future.isCancelled() && zoomController.zoomRatio > 1.0f && zoomController.elapsedMillis() >= zoomController.settings.autoResetThreshold) {
                            ZoomController.LOG.debug("Reset zoom = 1");
                            zoomController.setZoom(1.0f, ZoomChangeReason.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                        }
                    }
                }
                return;
            case 17:
                // Takes tasks one at a time, picking each under the scheduler's monitor but
                // running it outside it, and returns once nextTask yields null.
                while (true) {
                    TaskRecord task = null;
                    long startNanos = -1;
                    synchronized (((Scheduler) this.target)) {
                        task = ((Scheduler) this.target).nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskInfo info = task.info;
                    Checks.checkNotNull(info);
                    // FINE logging is checked once per task so the start time and the matching
                    // finished or failed line come from the same decision.
                    boolean loggable = Scheduler.LOGGER.isLoggable(Level.FINE);
                    if (loggable) {
                        ServiceHolder backend = info.owner.backend;
                        startNanos = System.nanoTime();
                        TraceLog.log(task, info, "starting");
                    }
                    try {
                        Scheduler scheduler = (Scheduler) this.target;
                        Scheduler.runTask(scheduler, task);
                    } catch (Throwable throwable) {
                        // On a failing task this runnable is re-submitted to the backend executor
                        // before the throwable propagates, so the tasks still queued get another
                        // worker; the finally still logs how long the failed run took.
                        try {
                            Object executor = ((Scheduler) this.target).backend.value;
                            ((ThreadPoolExecutor) executor).execute(this);
                            throw throwable;
                        } finally {
                            if (loggable) {
                                ServiceHolder backend = info.owner.backend;
                                TraceLog.log(task, info, "failed a run in ".concat(TraceLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        ServiceHolder backend = info.owner.backend;
                        // Durations are nanoTime differences taken from the start of this task's
                        // run.
                        TraceLog.log(task, info, "finished run in ".concat(TraceLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 18:
                SpringAnimator springAnimator = (SpringAnimator) this.target;
                int state = springAnimator.animationState;
                ValueAnimator animator = springAnimator.animator;
                // State 1 cancels the running animation first, state 2 continues straight on, and
                // any other state leaves the animator alone.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                springAnimator.animationState = 3;
                // Animates from the value currently shown down to 0 over 500 ms, so the return
                // starts where the previous animation stopped rather than jumping.
                animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()).floatValue(), 0.0f});
                animator.setDuration(500L);
                animator.start();
                return;
            case 19:
                // Nothing happens when the RecyclerView has no item animator or when all four
                // pending lists are empty.
                ListItemAnimator itemAnimator = ((RecyclerView) this.target).D;
                if (itemAnimator == null) {
                    return;
                }
                BatchedItemAnimator batchedAnimator = (BatchedItemAnimator) itemAnimator;
                ArrayList removals = batchedAnimator.pendingRemovals;
                boolean hasRemovals = !removals.isEmpty();
                ArrayList moves = batchedAnimator.pendingMoves;
                boolean hasMoves = !moves.isEmpty();
                ArrayList changes = batchedAnimator.pendingChanges;
                boolean hasChanges = !changes.isEmpty();
                ArrayList additions = batchedAnimator.pendingAdditions;
                boolean hasAdditions = !additions.isEmpty();
                if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                    Iterator it = removals.iterator();
                    while (it.hasNext()) {
                        it.next();
                        throw new ClassCastException();
                    }
                    removals.clear();
                    if (hasMoves) {
                        // Pending moves are copied into a batch recorded in movesList and the
                        // pending list is cleared; changes and additions follow the same pattern
                        // with their own lists.
                        ArrayList moveBatch = new ArrayList();
                        moveBatch.addAll(moves);
                        batchedAnimator.movesList.add(moveBatch);
                        moves.clear();
                        if (hasRemovals) {
                            app.util.AppHelpers.requireNull(moveBatch.get(0));
                            throw null;
                        }
                        Iterator it2 = moveBatch.iterator();
                        while (it2.hasNext()) {
                            app.util.AppHelpers.requireNull(it2.next());
                            throw null;
                        }
                        moveBatch.clear();
                        batchedAnimator.movesList.remove(moveBatch);
                    }
                    if (hasChanges) {
                        ArrayList changeBatch = new ArrayList();
                        changeBatch.addAll(changes);
                        batchedAnimator.changesList.add(changeBatch);
                        changes.clear();
                        if (hasRemovals) {
                            app.util.AppHelpers.requireNull(changeBatch.get(0));
                            throw null;
                        }
                        Iterator it3 = changeBatch.iterator();
                        while (it3.hasNext()) {
                            app.util.AppHelpers.requireNull(it3.next());
                            throw null;
                        }
                        changeBatch.clear();
                        batchedAnimator.changesList.remove(changeBatch);
                    }
                    if (hasAdditions) {
                        ArrayList additionBatch = new ArrayList();
                        additionBatch.addAll(additions);
                        batchedAnimator.additionsList.add(additionBatch);
                        additions.clear();
                        if (hasRemovals || hasMoves || hasChanges) {
                            Math.max(!hasMoves ? 0L : batchedAnimator.moveDuration, !hasChanges ? 0L : batchedAnimator.changeDuration);
                            throw app.util.AppHelpers.createCastException(additionBatch.get(0));
                        }
                        Iterator it4 = additionBatch.iterator();
                        while (it4.hasNext()) {
                            it4.next();
                            throw new ClassCastException();
                        }
                        additionBatch.clear();
                        batchedAnimator.additionsList.remove(additionBatch);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ((StaggeredGridLayoutManager) this.target).J();
                return;
            case 22:
                forceReleaseWakeLock();
                return;
            case 23:
                TimerTask2 timerTask = (TimerTask2) this.target;
                TimeoutController timeoutController = timerTask.controller;
                // Once the controller has finished, any timer event is ignored.
                if (timeoutController.finished) {
                    return;
                }
                int timerId = timerTask.timerId;
                // For timer id -277 the deadline is checked: if it has not passed the timer is
                // rescheduled for the time left, for example deadline 10000 and now 9400 give a
                // 600 ms delay; otherwise the controller completes with -3 and a TimeoutFailure.
                if (timerId == -277) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis < timeoutController.deadline) {
                        timeoutController.scheduleTimer(-277, timeoutController.deadline - System.currentTimeMillis());
                        return;
                    }
                    // Checked again so a controller that finished in the meantime is not completed
                    // twice.
                    if (!timeoutController.finished) {
                        timeoutController.complete(-3, new TimeoutFailure(timeoutController, "Timeout"));
                    }
                    return;
                }
                try {
                    // Any other timer id goes to onTimer; an exception there completes the
                    // controller with -1 and an ExceptionFailure wrapping it.
                    timeoutController.onTimer(timerId);
                    return;
                } catch (Exception e) {
                    timeoutController.complete(-1, new ExceptionFailure(timeoutController, "Exception in onTimer().", e));
                    return;
                }
            case 24:
                PreferenceHolder prefsHolder = SharedPrefsHolder.preferences;
                SharedPreferences sharedPreferencesN = prefsHolder.getPreferences();
                // Runs when the preferences are unavailable or the flag is not yet true.
                if (sharedPreferencesN != null ? !sharedPreferencesN.getBoolean("hasDefaultChannelCreated", false) : true) {
                    Context context = (Context) this.target;
                    String string = context.getString(2131820846);
                    // An empty resource string falls back to a fixed channel name.
                    if (TextUtils.isEmpty(string)) {
                        string = "System Default Channel";
                    }
                    boolean channelCreated = false;
                    // The channel is created only if the notification service is available; the
                    // flag stored records whether creation happened, so a false value lets a later
                    // run try again.
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(B_2.C(string));
                        channelCreated = true;
                    }
                    SharedPreferences sharedPreferencesN2 = prefsHolder.getPreferences();
                    if (sharedPreferencesN2 != null) {
                        // commit writes synchronously, so the flag is stored before this run
                        // returns.
                        sharedPreferencesN2.edit().putBoolean("hasDefaultChannelCreated", channelCreated).commit();
                        return;
                    }
                    return;
                }
                return;
            case 25:
                Object value = ((ServiceHolder) this.target).value;
                return;
            case 26:
                PeriodicTicker ticker = (PeriodicTicker) this.target;
                // Re-posts itself after each tick, so ticks repeat every intervalMillis until this
                // runnable is removed from the handler; the delay counts from the end of the tick.
                ticker.tick();
                ticker.handler.postDelayed(this, ticker.intervalMillis);
                return;
            case 27:
                HoverListView listView = (HoverListView) this.target;
                // Clears the pending hover and refreshes the drawable state so the list redraws
                // without it.
                listView.pendingHover = null;
                listView.drawableStateChanged();
                return;
            case 28:
                ActionMenuView actionMenuView2 = ((Toolbar) this.target).a;
                // The overflow is shown only when both the menu view and its presenter exist.
                if (actionMenuView2 != null) {
                    menu.OverflowPresenter presenter = actionMenuView2.t;
                    if (presenter != null) {
                        presenter.showOverflow();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                // The pending value is read and replaced with the static marker while holding the
                // monitor; the call that consumes the old value runs after the lock is released.
                synchronized (((C_2) this.target).a) {
                    pendingData = ((C_2) this.target).f;
                    ((C_2) this.target).f = C_2.k;
                }
                ((C_2) this.target).l(pendingData);
                return;
            default:
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollerState scrollerState = autoScroller.scroller;
                    // First frame after a reset restarts the ramp: start and last-delta times
                    // become now, stopTime -1 marks that no stop has been requested, and stopValue
                    // is set to 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = startTime;
                        scrollerState.stopTime = -1L;
                        scrollerState.lastDeltaTime = startTime;
                        scrollerState.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop is set, or while the current time is still
                    // within the ramp-down window after stopTime.
                    if (scrollerState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollerState.stopTime + scrollerState.rampDownDuration) {
                        if (autoScroller.shouldAnimate()) {
                            boolean needsCancel = autoScroller.needsCancel;
                            View view = autoScroller.targetView;
                            // A single ACTION_CANCEL event (action 3) is sent to the target view
                            // so its own touch handling ends while the list scrolls.
                            if (needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // A zero last-delta time means the scroller's start was never
                            // recorded, so no delta can be computed.
                            if (scrollerState.lastDeltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float fraction = scrollerState.getValueAt(now);
                            long elapsed = now - scrollerState.lastDeltaTime;
                            scrollerState.lastDeltaTime = now;
                            // The factor 4f(1−f) peaks at 1 when f is 0.5; for example f 0.5, 16
                            // ms elapsed and velocity 0.5 give 8 pixels, while f 0.25 gives 0.75
                            // and 6 pixels.
                            int delta = (int) (elapsed * (fraction * 4.0f + -4.0f * fraction * fraction) * scrollerState.targetVelocity);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap viewMap = ViewRegistry.viewMap;
                            // Re-posts on the view's next animation frame, so scrolling continues
                            // frame by frame until a branch sets animating to false.
                            view.postOnAnimation(this);
                            return;
                        }
                        // Stops when shouldAnimate reports no further scrolling is needed.
                        autoScroller.animating = false;
                        return;
                    }
                    // Stops once the ramp-down window after stopTime has passed.
                    autoScroller.animating = false;
                    return;
                }
                return;
        }
    }

    public DispatchRunnable(Object obj, Object serviceDescriptor, int i) {
        this.kind = i;
        this.target = serviceDescriptor;
    }

    // Always dispatches to case 25, whatever kind is passed.
    public DispatchRunnable(ServiceHolder holder, int kind) {
        this.kind = 25;
        this.target = holder;
    }
}
