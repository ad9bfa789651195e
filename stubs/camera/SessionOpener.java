// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.ListenableFuture;

import compat.SessionSetup;

import executor.SerialExecutorState;

import java.util.List;

/** Opens capture sessions on a camera, on its executor, reporting to the session callback. */
public class SessionOpener {
    public SerialExecutorState executor;
    public SessionStepBase sessionCallback;

    /** The future of the opened session; none here. */
    public ListenableFuture openSession(CameraDevice device, SessionSetup setup, List surfaces) {
        return null;
    }
}
