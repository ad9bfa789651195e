/*
 * Turns load notifications into events and delivers each one to every registered listener holder.
 * Each dispatch method builds a MediaLoadData from its arguments and converts its time values with
 * ApiLevel.usToMs. It then wraps the data in an event object that also receives this dispatcher,
 * and passes that event to dispatchEvent. dispatchEvent visits each ListenerHolder in the shared
 * list and posts a task to that holder's handler; the task calls the event with the holder's
 * listener. The two Default methods fill the omitted load fields with fixed values and then
 * forward to the full methods.
 */
package app.drm;

import app.bridge.DispatchingCallback;
import app.core.SensorSession;
import app.receiver.ApiLevel;
import app.receiver.ListenerEvent;
import app.source.ErrorEventAction;
import app.source.EventAction;
import app.source.ListenerHolder;

import source.LoadEventInfo;
import source.MediaItemKey;
import source.MediaLoadData;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Dispatches events to the registered listener holders. */
public final class DrmEventDispatcher {

    /**
     * Holds ListenerHolder entries. The constructor stores the caller's list itself, so additions
     * or removals made later on that list are seen by the next dispatch. Because the list is
     * copy-on-write, a dispatch loop works on a snapshot and does not fail if the list changes
     * while it runs.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * Together with mediaPeriodId, this is not read in this class; event objects can reach both
     * through the dispatcher reference passed as their first argument.
     */
    public final int windowIndex;
    public final MediaItemKey mediaPeriodId;

    public DrmEventDispatcher(
            CopyOnWriteArrayList listeners, int windowIndex, MediaItemKey mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Nothing is called on a listener directly here. For each holder a task is handed to
     * ApiLevel.post with that holder's handler, and the event's accept gets the holder's listener
     * when the task runs. An empty list posts nothing.
     */
    public void dispatchEvent(ListenerEvent event) {
        for (ListenerHolder eventDispatcher : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            Object dispatcher = eventDispatcher.listener;
            // Copying the listener into a local binds each task to its own holder's listener
            // rather than to the loop variable.
            Runnable task = () -> event.accept(dispatcher);
            ApiLevel.post(eventDispatcher.handler, task);
        }
    }

    /**
     * Unlike the other dispatchers, this one fixes the load task id at 1 and takes a single time
     * value. The end bound is a fixed constant, and the event is a DispatchingCallback with code
     * 17 rather than an EventAction.
     */
    public void dispatchLoadStarted(
            int dataType,
            SensorSession sensor,
            int trackSelectionReason,
            Object trackSelectionData,
            long accuracy) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        1,
                        dataType,
                        sensor,
                        trackSelectionReason,
                        trackSelectionData,
                        ApiLevel.usToMs(accuracy),
                        -9223372036854775807L);

        dispatchEvent(new DispatchingCallback(this, loadEventInfo, 17));
    }

    /**
     * The completed, started and upstream-discarded methods build the same MediaLoadData. They
     * differ only in the last EventAction argument: 2, 1 and 0.
     */
    public void dispatchLoadCompleted(
            LoadEventInfo sourceListener,
            int loadTaskId,
            int dataType,
            SensorSession sensor,
            int trackSelectionReason,
            Object trackSelectionData,
            long minLngE6,
            long maxLngE6) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        loadTaskId,
                        dataType,
                        sensor,
                        trackSelectionReason,
                        trackSelectionData,
                        ApiLevel.usToMs(minLngE6),
                        ApiLevel.usToMs(maxLngE6));

        dispatchEvent(
                new EventAction(this, sourceListener, loadEventInfo, 2));
    }

    /**
     * Forwards to dispatchLoadStartedEvent with dataType in the second argument slot. The
     * remaining load fields get -1, null, 0 and null, and both time bounds get the same fixed
     * constant.
     */
    public void dispatchLoadStartedDefault(LoadEventInfo sourceListener, int dataType) {
        dispatchLoadStartedEvent(
                sourceListener,
                dataType,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L);
    }

    public void dispatchLoadStartedEvent(
            LoadEventInfo sourceListener,
            int loadTaskId,
            int dataType,
            SensorSession sensor,
            int trackSelectionReason,
            Object trackSelectionData,
            long minLngE6,
            long maxLngE6) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        loadTaskId,
                        dataType,
                        sensor,
                        trackSelectionReason,
                        trackSelectionData,
                        ApiLevel.usToMs(minLngE6),
                        ApiLevel.usToMs(maxLngE6));

        dispatchEvent(
                new EventAction(
                        this,
                        sourceListener,
                        loadEventInfo,
                        1));
    }

    /**
     * Builds the same MediaLoadData as the other load methods. The event is an ErrorEventAction
     * that also carries the IOException and the removed flag.
     */
    public void dispatchLoadError(
            LoadEventInfo sourceListener,
            int loadTaskId,
            int dataType,
            SensorSession sensor,
            int trackSelectionReason,
            Object trackSelectionData,
            long minLngE6,
            long maxLngE6,
            IOException error,
            boolean removed) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        loadTaskId,
                        dataType,
                        sensor,
                        trackSelectionReason,
                        trackSelectionData,
                        ApiLevel.usToMs(minLngE6),
                        ApiLevel.usToMs(maxLngE6));

        dispatchEvent(
                new ErrorEventAction(
                        this, sourceListener, loadEventInfo, error, removed));
    }

    /**
     * Follows the same pattern as dispatchLoadStartedDefault. dataType goes in the second slot,
     * the following load fields get -1, null, 0 and null, and both time bounds get the same fixed
     * constant. The error and removed flag pass through unchanged.
     */
    public void dispatchLoadErrorDefault(
            LoadEventInfo sourceListener,
            int dataType,
            IOException error,
            boolean removed) {
        dispatchLoadError(
                sourceListener,
                dataType,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                error,
                removed);
    }

    public void dispatchUpstreamDiscarded(
            LoadEventInfo sourceListener,
            int loadTaskId,
            int dataType,
            SensorSession sensor,
            int trackSelectionReason,
            Object trackSelectionData,
            long minLngE6,
            long maxLngE6) {
        MediaLoadData loadEventInfo =
                new MediaLoadData(
                        loadTaskId,
                        dataType,
                        sensor,
                        trackSelectionReason,
                        trackSelectionData,
                        ApiLevel.usToMs(minLngE6),
                        ApiLevel.usToMs(maxLngE6));

        dispatchEvent(
                new EventAction(
                        this,
                        sourceListener,
                        loadEventInfo,
                        0));
    }
}
