// Stand-in for CameraX's listener of one capture request (not on Maven Central): its future is
// done when the request completes, fails or is aborted.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import concurrent.CompleterFuture;
import futures.Completer;

public final class CaptureNode extends CameraCaptureSession.CaptureCallback {

    public final int kind;

    public final Object future = new CompleterFuture();

    public Completer completer;

    public CaptureNode(int kind) {
        this.kind = kind;
    }

    private void done() {
        ((CompleterFuture) future).delegate.set(null);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        done();
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        done();
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        done();
    }
}
