// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

import app.events.OutputSurfaceConfig;

import compat.OutputSetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** A camera capture session: its state, surfaces, outputs and opener. */
public class CaptureSession {
    public final Object lock = new Object();
    public CaptureState state = CaptureState.UNINITIALIZED;
    public final Map configuredSurfaces = new HashMap();
    public List sessionSurfaces = new ArrayList();
    public final Map streamUseCases = new HashMap();
    public final Map templateOverrides = new HashMap();
    public SessionStepBase stateCallback;
    public SessionOpener opener;
    public boolean groupedOutputsEnabled;

    public void setState(CaptureState state) {
        this.state = state;
    }

    /** The outputs grouped by their group id; none here. */
    public static Map collectGroupInfo(List outputs) {
        return new HashMap();
    }

    /** The output setups of grouped outputs, by output; none here. */
    public static Map createGroupedOutputs(Map groups, Map surfaces) {
        return new HashMap();
    }

    /** The setup of one output, on the surface configured for it. */
    public OutputSetup createOutputSetup(OutputSurfaceConfig output, Map surfaces, String cameraId) {
        return new OutputSetup(surfaces.get(output.surface));
    }

    /** The setups without repeats, in their order. */
    public static ArrayList uniqueOutputs(ArrayList setups) {
        return new ArrayList(new LinkedHashSet(setups));
    }
}
