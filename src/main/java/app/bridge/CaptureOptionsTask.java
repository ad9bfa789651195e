/*
 * Runnable that installs a new request on a CameraControlHolder and fails any request it replaces.
 * If the control is active, it starts a controller call at once and attaches a follow-up
 * RunnableTask that runs on the holder's executor. Otherwise it leaves the pending flag set, so
 * that ControlUpdateTask issues the call when the control becomes active.
 */
package app.bridge;

import config.SurfaceConfig;

import errors.CameraException;

import app.parcel.TaskCreator;

import runnables.RunnableTask;

import taskrunner.Futures;

import usecase.CameraController;
import usecase.ControlCallable;

public final class CaptureOptionsTask implements Runnable {
    public final int kind;
    public final CameraControlHolder owner;
    public final SurfaceConfig request;

    public CaptureOptionsTask(CameraControlHolder owner, SurfaceConfig request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        // Both kind branches perform identical steps.
        switch (this.kind) {
            case 0:
                SurfaceConfig newRequest = this.request;
                CameraControlHolder owner = this.owner;
                // The update is marked pending first, so it is kept while the control is inactive,
                // and the flag is cleared only once the controller call has been issued.
                owner.pending = true;
                CameraException exception = new CameraException("Camera2CameraControl was updated with new options.");
                SurfaceConfig callback = owner.callback;
                // A request that is still waiting is failed with a CameraException before it is
                // replaced, so its caller is not left waiting; the field then takes the new
                // request.
                if (callback != null) {
                    callback.fail(exception);
                    owner.callback = null;
                }
                owner.callback = newRequest;
                if (owner.active) {
                    CameraController controller = owner.control;
                    Futures.wrapIfNotDone(TaskCreator.create(new ControlCallable(controller, 0)))
                            .addListener(new RunnableTask(owner, 1), owner.executor);
                    // Clearing the flag here stops a later activation from issuing the controller
                    // call a second time for this request.
                    owner.pending = false;
                    return;
                }
                return;
            default:
                SurfaceConfig newRequest2 = this.request;
                CameraControlHolder owner2 = this.owner;
                owner2.pending = true;
                CameraException exception2 = new CameraException("Camera2CameraControl was updated with new options.");
                SurfaceConfig callback2 = owner2.callback;
                if (callback2 != null) {
                    callback2.fail(exception2);
                    owner2.callback = null;
                }
                owner2.callback = newRequest2;
                if (owner2.active) {
                    CameraController controller2 = owner2.control;
                    Futures.wrapIfNotDone(TaskCreator.create(new ControlCallable(controller2, 0)))
                            .addListener(new RunnableTask(owner2, 1), owner2.executor);
                    owner2.pending = false;
                    return;
                }
                return;
        }
    }
}
