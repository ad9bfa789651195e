// Stand-in for CameraX's clean-up of a finished capture request (not on Maven Central): takes the
// request's future off the tracked list.
package app.camera;

import java.util.List;

public final class CompletionAction implements Runnable {

    public final CancellationHandler owner;

    public final CaptureNode node;

    public final Object future;

    public final int kind;

    public CompletionAction(CancellationHandler owner, CaptureNode node, Object future, int kind) {
        this.owner = owner;
        this.node = node;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((List) owner.delegate).remove(future);
    }
}
