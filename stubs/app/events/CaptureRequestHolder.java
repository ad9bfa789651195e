// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.events;

import android.hardware.camera2.params.InputConfiguration;

import java.util.List;

/** A session's configuration: its outputs, session type, input, capture request and state callbacks. */
public class CaptureRequestHolder {
    public List<OutputSurfaceConfig> outputs;
    public int sessionType;
    public InputConfiguration inputConfiguration;
    public CaptureConfig captureConfig;
    public List stateCallbacks;
}
