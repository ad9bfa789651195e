/*
 * Shared mutable state for updating camera control options: whether the control is active, the
 * request waiting for completion, and a flag marking an update not yet sent to the controller.
 * CaptureOptionsTask and ControlUpdateTask read and write these fields.
 */
package app.bridge;

import config.SurfaceConfig;

import executor.SerialExecutorState;

import support.Completer;

import usecase.CameraController;

public final class CameraControlHolder {
    public boolean active;
    public SurfaceConfig callback;
    public final CameraController control;
    public final SerialExecutorState executor;
    public final Object lock;
    public boolean pending;
    public Completer completer;

    public CameraControlHolder(final CameraController control, final SerialExecutorState executor) {
        this.active = false;
        this.pending = false;
        this.lock = new Object();
        this.completer = new Completer(2);
        this.control = control;
        this.executor = executor;
    }
}
