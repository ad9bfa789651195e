/*
 * Applies one boolean value to one of several kinds of target object, chosen by kind, when run.
 * Kind 0 marks a camera control holder active or inactive. Kinds 1 and any value above 3 set a
 * player's enabled flag and post a message about it. Kind 2 sends the value as a success reply,
 * and kind 3 records a pending update on a use case manager, which may trigger a refresh.
 */
package app.bridge;

import app.parcel.TaskCreator;
import app.receiver.ApiLevel;

import callbacks.CameraCallbackHolder;

import camera.EnabledMessage;

import config.SurfaceConfig;

import channel.MethodResponder;

import device.DeviceState;
import device.ReplySession;
import device.UseCaseManager;

import errors.CameraException;

import playback.PlayerHandle;
import player.PlayerImplInternal;

import runnables.RunnableTask;

import taskrunner.Futures;

import usecase.CameraController;
import usecase.ControlCallable;

public final class ControlUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public ControlUpdateTask(Object target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The target is cast to a type fixed by kind, so creating a task with a mismatched target
        // and kind throws ClassCastException only when it runs.
        switch (this.kind) {
            case 0:
                CameraControlHolder holder = (CameraControlHolder) this.target;
                boolean newActive = this.value;
                // Nothing happens when the holder is already in the requested state, so running
                // the same value twice has no further effect.
                if (holder.active != newActive) {
                    holder.active = newActive;
                    if (newActive) {
                        // On activation with deferred work, a ControlCallable is submitted and a
                        // RunnableTask listener runs on the holder's executor once it completes.
                        // Clearing pending afterwards stops a later reactivation from submitting
                        // it again.
                        if (holder.pending) {
                            CameraController control = holder.control;
                            Futures.wrapIfNotDone(TaskCreator.create(new ControlCallable(control, 0)))
                                    .addListener(new RunnableTask(holder, 1), holder.executor);
                            holder.pending = false;
                        }
                    } else {
                        // On deactivation, any stored callback is failed once and then dropped, so
                        // it cannot be failed a second time.
                        CameraException exception = new CameraException("The camera control has became inactive.");
                        SurfaceConfig callback = holder.callback;
                        if (callback != null) {
                            callback.fail(exception);
                            holder.callback = null;
                        }
                    }
                }
                return;
            case 1:
                CameraCallbackHolder container = (CameraCallbackHolder) this.target;
                int level = ApiLevel.sdkInt;
                PlayerImplInternal session = ((PlayerHandle) container.handle).player;
                boolean newEnabled = this.value;
                // Message 23 is sent to the player's handler only when the flag actually flips, so
                // repeated identical values send nothing.
                if (session.enabled != newEnabled) {
                    session.enabled = newEnabled;
                    session.handler.sendMessage(23, new EnabledMessage(newEnabled));
                }
                return;
            case 2:
                MethodResponder reply = ((ReplySession) this.target).reply;
                // A null reply is skipped without error, and nothing is sent.
                if (reply != null) {
                    reply.success(this.value);
                }
                return;
            case 3:
                UseCaseManager manager = (UseCaseManager) this.target;
                boolean newValue = this.value;
                manager.pendingUpdate = newValue;
                // A false value is only recorded. A refresh happens only for true while the
                // manager is in PENDING_OPEN or OPENING_WITH_ERROR; any other state just stores
                // the flag.
                if (newValue && (manager.state == DeviceState.PENDING_OPEN || manager.state == DeviceState.OPENING_WITH_ERROR)) {
                    manager.refreshState(false);
                }
                return;
            default:
                CameraCallbackHolder holder2 = (CameraCallbackHolder) this.target;
                int apiLevel = ApiLevel.sdkInt;
                PlayerImplInternal implementation = ((PlayerHandle) holder2.handle).player;
                boolean newEnabled2 = this.value;
                if (implementation.enabled != newEnabled2) {
                    implementation.enabled = newEnabled2;
                    implementation.handler.sendMessage(23, new EnabledMessage(newEnabled2));
                }
                return;
        }
    }
}
