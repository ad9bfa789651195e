/*
 * Config callback that queues a CaptureOptionsTask on the owner's executor and returns a label
 * naming the operation.
 */
package app.bridge;

import config.ConfigCallback;
import config.SurfaceConfig;

public final class CaptureOptionsCallback implements ConfigCallback {
    public final int kind;
    public final CameraControlHolder owner;

    public CaptureOptionsCallback(CameraControlHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(SurfaceConfig request) {
        // Kind 0 queues a task of kind 1 and reports addCaptureRequestOptions; any other kind
        // queues a task of kind 0 and reports clearCaptureRequestOptions. apply returns only the
        // label, and the queued task handles the request itself.
        switch (this.kind) {
            case 0:
                CameraControlHolder owner = this.owner;
                owner.executor.execute(new CaptureOptionsTask(owner, request, 1));
                return "addCaptureRequestOptions";
            default:
                CameraControlHolder owner2 = this.owner;
                owner2.executor.execute(new CaptureOptionsTask(owner2, request, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
