// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

import java.util.List;

/** Session state callbacks held together; kind chooses how they are called. */
public final class SessionStep extends SessionStepBase {
    public final List callbacks;
    public final int kind;

    public SessionStep(List callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }
}
