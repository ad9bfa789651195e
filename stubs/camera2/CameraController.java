// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses,
// and those app/camera/TaskRunnable uses (the focus and metering control, which it names the same).
package camera2;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Rational;

import futures.Completer;

import usecase.StateError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public class CameraController {
    public final AttachState attachState = new AttachState();
    public final SessionTracker sessionTracker = new SessionTracker();
    public InternalState state;
    public SessionController captureSession;
    public StateError error;

    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public boolean active;
    public CameraSessionHost host;
    public Rational aspectRatio;
    public SessionTask focusListener;
    public Completer focusCompleter;
    public Future autoCancelFuture;
    public Future timeoutFuture;
    public MeteringRectangle[] afRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRectangles = EMPTY_RECTANGLES;
    public boolean focusing;
    public boolean focusComplete;
    public int template;
    public int triggerCount;
    public long sequence;
    public ScheduledExecutorService executor;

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

    public List toMeteringRectangles(List points, int maxRegions, Rational aspectRatio, Rect cropRect, int meteringMode) {
        return new ArrayList();
    }

    /** The session configurations of the attached use cases, and the use cases' states by id. */
    public static class AttachState {
        public final List<Object> sessionConfigs = new ArrayList<>();
        public final LinkedHashMap<String, Object> states = new LinkedHashMap<>();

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
