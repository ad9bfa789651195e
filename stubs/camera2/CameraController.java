// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package camera2;

import android.util.Log;

import usecase.StateError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CameraController {
    public final AttachState attachState = new AttachState();
    public final SessionTracker sessionTracker = new SessionTracker();
    public InternalState state;
    public SessionController captureSession;
    public StateError error;

    public void debugLog(String message) {
        Log.d("Camera2CameraImpl", message);
    }

    public void setState(InternalState state) {
        this.state = state;
    }

    public void setStateWithError(InternalState state, StateError error, boolean notify) {
        this.state = state;
        this.error = error;
    }

    public void resetSession() {
        captureSession = new SessionController();
    }

    /** The session configurations of the attached use cases. */
    public static class AttachState {
        public final List<Object> sessionConfigs = new ArrayList<>();

        public Collection<Object> getSessionConfigs() {
            return sessionConfigs;
        }
    }

    /** The status of the capture session being opened. */
    public static class SessionTracker {
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
