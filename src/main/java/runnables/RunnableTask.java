/*
 * Bundles many small deferred actions into one Runnable: a caller gives a target object and an
 * integer type code, and run() casts the target to the class that code expects and performs one
 * action on it. The runner constructor fixes the code at 5 and also stores an operation; the other
 * constructor takes any code, and codes outside 0 to 28 fall to the default branch. Cases 3, 27
 * and 28 hold the target's own lock while they touch its shared fields, and cases 23 and 24 post
 * further work to a handler or the main looper. If the code and the target's class do not match,
 * run() fails with a ClassCastException.
 */
package runnables;

import pipeline.Frame;
import pipeline.FrameCallback;
import pipeline.FrameProcessor;
import pipeline.HolderRef;
import pipeline.Processor;

import ops.Operation;
import ops.OperationQueue;
import ops.OperationRunner;

import messaging.MessageEncoder;
import channel.EventSink;
import channel.BinaryMessenger;

import view.ViewUpdater;

import app.holder.PreferenceHolder;

import monitor.Monitor;
import monitor.MonitorState;
import monitor.ReplyHandler;

import app.decode.SingletonLists;

import response.ResponseSender;

import java.util.concurrent.Future;
import config.SurfaceConfig;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.push.service.J_2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import device.DeviceState;
import device.ReopenTask;
import device.UseCaseManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.bridge.CameraControlHolder;

import lifecycle.Releasable;

import events.EventAction;
import app.callback.AnalyticsCollector;
import listener.ListenerSet;

import work.WorkConnection;
import work.WorkHandle;
import work.WorkTask;

import stream.StreamTask;

import maps.HandleMap;

import owners.HandleOwner;

import webview.InstanceManagerApi;
import webview.InstanceReference;
import webview.InstanceRegistry;
import webview.ReferenceRemoval;

import listener.ReleaseListener;

import channel.MessageChannel;

import jobs.JobRunner;

import mainthread.MainThreadTask;

import connectivity.ConnectivityReceiver;

import camera.NetworkTypes;

import plugin.Controller;

import sync.Entry;
import sync.EntryKey;
import sync.EntryRegistry;
import sync.SyncSession;

import latch.CountdownTask;

import scheduler.Scheduler;

// Runnable whose action on the target object is chosen by the type code.
public final class RunnableTask implements Runnable {
    /**
     * Chooses the branch in run(); it is final, so one instance always performs the same action.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what that branch casts it to.
     */
    public final Object target;
    /**
     * Set only by the runner constructor; it stays null for objects built with the two-argument
     * constructor.
     */
    private Operation operation;

    public RunnableTask(OperationRunner runner, Operation operation) {
        // This constructor always selects the case 5 branch and keeps the operation to execute.
        this.type = 5;
        this.target = runner;
        this.operation = operation;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((EngineLoader) ((LoaderTask) this.target).loader).nativeBridge.prefetchDefaultFontManager();
                return;
            case 1:
                // The callback is cleared after it receives null, so a second run of this task
                // delivers nothing.
                CameraControlHolder pendingRequest = (CameraControlHolder) this.target;
                SurfaceConfig completer = pendingRequest.callback;
                if (completer != null) {
                    completer.deliver(null);
                    pendingRequest.callback = null;
                    return;
                }
                return;
            case 2:
                // Negative values raise the thread's priority on Android before the wrapped
                // runnable runs on this same thread.
                android.os.Process.setThreadPriority(-3);
                ((Runnable) this.target).run();
                return;
            case 3:
                FrameProcessor frameProcessor = (FrameProcessor) this.target;
                // Clearing scheduledTask and taking pendingFrame under the same lock keeps the two
                // fields consistent with each other.
                synchronized (frameProcessor.lock) {
                    frameProcessor.scheduledTask = null;
                    Frame pendingFrame = frameProcessor.pendingFrame;
                    if (pendingFrame != null) {
                        // The field is cleared before process() runs, so the same frame cannot be
                        // picked up and processed a second time.
                        frameProcessor.pendingFrame = null;
                        frameProcessor.process(pendingFrame);
                    }
                }
                return;
            case 4:
                ((Processor) this.target).update();
                return;
            case 5:
                OperationRunner operationRunner = (OperationRunner) this.target;
                // Both checks throw if either value is null, so type 5 only works for objects
                // built with the runner constructor.
                Intrinsics.checkNotNullParameter(operationRunner, "this$0");
                Intrinsics.checkNotNullParameter(this.operation, "$operation");
                operationRunner.execute(this.operation);
                return;
            case 6:
                Iterator it = ((OperationQueue) this.target).pending.iterator();
                if (it.hasNext()) {
                    it.next().getClass();
                    throw new ClassCastException();
                }
                return;
            case 7:
                ((PreferenceHolder) ((HolderRef) this.target).holder).getClass();
                return;
            case 8:
                ((Releasable) this.target).release();
                return;
            case 9:
                ReopenTask reopenTask = (ReopenTask) this.target;
                // A reopen happens only when the device is waiting to open or failed while
                // opening; in any other state this task does nothing.
                if (reopenTask.manager.state == DeviceState.PENDING_OPEN || reopenTask.manager.state == DeviceState.OPENING_WITH_ERROR) {
                    reopenTask.manager.tryOpen(false);
                    return;
                }
                return;
            case 10:
                ResponseSender responseSender = (ResponseSender) this.target;
                // The session is refreshed only while the device is open; in any other state the
                // task is dropped.
                if (((UseCaseManager) responseSender.owner).state == DeviceState.OPENED) {
                    ((UseCaseManager) responseSender.owner).updateSession();
                    return;
                }
                return;
            case 11:
                ((Future) this.target).cancel(true);
                return;
            case 12:
                ((SurfaceConfig) this.target).deliver(null);
                return;
            case 13:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 14:
                AnalyticsCollector messageQueue = (AnalyticsCollector) this.target;
                // The event is sent before the listener set is released, so it is still dispatched
                // through live listeners.
                messageQueue.sendEvent(messageQueue.currentEventTime(), 1028, new EventAction(0));
                ((ListenerSet) messageQueue.devices).release();
                return;
            case 15:
                ((WorkConnection) this.target).close();
                return;
            case 16:
                WorkTask workTask = (WorkTask) this.target;
                // The stopped flag is set first so that the advance() call that follows sees the
                // task as stopped.
                workTask.stopped = true;
                workTask.advance();
                return;
            case 17:
                ((FrameCallback) this.target).invoke();
                return;
            case 18:
                ((ViewUpdater) this.target).update();
                return;
            case 19:
                AbstractMap handles = (HandleMap) ((J_2) this.target).d;
                if (handles != null) {
                    for (WorkHandle handle : (Collection<WorkHandle>) handles.values()) {
                        handle.dispose();
                    }
                    return;
                }
                return;
            case 20:
                Monitor monitor = (Monitor) this.target;
                // With elapsed at 300000 or more, the session state is marked timed out and
                // elapsed goes back to 0; at 299999 nothing changes.
                if (monitor.elapsed >= 300000L) {
                    ((MonitorState) monitor.session.state).timedOut = true;
                    monitor.elapsed = 0L;
                    return;
                }
                return;
            case 21:
                StreamTask streamTask = (StreamTask) this.target;
                // The stopped flag is set before advance(), as in case 16.
                streamTask.stopped = true;
                streamTask.advance();
                return;
            case 22:
                AbstractMap ownedHandles = (HandleMap) ((HandleOwner) this.target).handles;
                // A null map means nothing is registered, so nothing is disposed.
                if (ownedHandles != null) {
                    for (WorkHandle ownedHandle : (Collection<WorkHandle>) ownedHandles.values()) {
                        ownedHandle.dispose();
                    }
                    return;
                }
                return;
            case 23:
                InstanceRegistry instanceRegistry = (InstanceRegistry) this.target;
                // Once finalization is stopped, the queue is not drained and no further release is
                // scheduled.
                if (instanceRegistry.finalizationStopped) {
                    return;
                }
                // Drops every collected instance and tells the other side to release it.
                while (true) {
                    InstanceReference reference = (InstanceReference) instanceRegistry.referenceQueue.poll();
                    if (reference == null) {
                        // Once the queue is empty, releaseTask is posted again after
                        // releaseInterval.
                        instanceRegistry.handler.postDelayed(instanceRegistry.releaseTask, instanceRegistry.releaseInterval);
                        return;
                    }
                    // A reference with no recorded identifier is skipped without sending anything.
                    Long identifier = (Long) TypeIntrinsics.asMutableMap(instanceRegistry.referenceIds).remove(reference);
                    if (identifier != null) {
                        instanceRegistry.weakInstances.remove(identifier);
                        instanceRegistry.strongInstances.remove(identifier);
                        long longValue = identifier;
                        ReleaseListener releaseListener = instanceRegistry.listener;
                        ReferenceRemoval removal = new ReferenceRemoval(longValue);
                        InstanceManagerApi api = (InstanceManagerApi) releaseListener.api;
                        MessageEncoder channelCodec = (MessageEncoder) InstanceManagerApi.codec.get();
                        BinaryMessenger messenger = api.messenger;
                        // The identifier is sent as a one-element list, and the reply is handled
                        // by a ReplyHandler that holds the removal.
                        new MessageChannel(messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                channelCodec, null).send(SingletonLists.singletonList(identifier), new ReplyHandler(removal, 1));
                    }
                }
            case 24:
                JobRunner jobRunner = (JobRunner) this.target;
                // Polls the main thread every 200 ms until the job reports that it has finished.
                try {
                    // The flag sits in an array so that the task posted to the main thread can
                    // clear it; the loop here only reads it.
                    boolean[] running = {true};
                    int attempts = 3000;
                    while (running[0]) {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new MainThreadTask(jobRunner, running, 1));
                        // The counter is checked after each post: after the 3000th post it reaches
                        // 0 and the loop throws. That gives at most 2999 sleeps of 200 ms, about
                        // 600 seconds.
                        if (--attempts <= 0) {
                            throw new Exception("Timeout waiting for the job to finish");
                        }
                        if (running[0]) {
                            Thread.sleep(200L);
                        }
                    }
                } catch (Exception e) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new MainThreadTask(jobRunner, e, 2));
                }
                // The current job is cleared after both the normal path and the error path.
                jobRunner.currentJob = null;
                return;
            case 25:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                EventSink deviceReply = connectivityReceiver.events;
                ConnectivityManager connectivityManager = (ConnectivityManager) connectivityReceiver.connectivity.manager;
                // The capabilities of the currently active network are converted by NetworkTypes
                // and sent to the event sink as a success.
                deviceReply.success(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 26:
                ((Controller) this.target).refresh();
                return;
            case 27:
                SyncSession syncSession = (SyncSession) this.target;
                // prepare() runs before the registry lock is taken.
                syncSession.prepare();
                EntryRegistry entryRegistry = syncSession.registry;
                Set keys = syncSession.keys;
                synchronized (entryRegistry.lock) {
                    // A null key set means every registered entry is applied; keys with no entry
                    // in the registry are skipped.
                    for (Iterator keyIterator = (keys == null ? entryRegistry.entries.keySet() : keys).iterator(); keyIterator.hasNext();) {
                        EntryKey key = (EntryKey) keyIterator.next();
                        if (entryRegistry.entries.containsKey(key)) {
                            entryRegistry.apply((Entry) entryRegistry.entries.get(key));
                        }
                    }
                }
                return;
            case 28:
                CountdownTask countdownTask = (CountdownTask) this.target;
                synchronized (countdownTask.lock) {
                    // A cancelled countdown ignores the tick and leaves both count and error
                    // unchanged.
                    if (!countdownTask.cancelled) {
                        long count = countdownTask.count - 1;
                        countdownTask.count = count;
                        if (count <= 0) {
                            // When the count goes below zero, an error is recorded instead of
                            // finishing, so finish() runs only on the tick that brings the count
                            // exactly to 0. For example, a count of 1 finishes, and a count of 0
                            // records the error.
                            if (count < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Taking the same lock again inside the outer block does not
                                // block, because Java monitors are reentrant.
                                synchronized (countdownTask.lock) {
                                    countdownTask.error = illegalStateException;
                                }
                            } else {
                                countdownTask.finish();
                            }
                        }
                    }
                }
                return;
            default:
                ((Scheduler) this.target).scheduled = false;
                return;
        }
    }

    /**
     * Any type code is accepted here, and the operation field stays null.
     */
    public RunnableTask(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
