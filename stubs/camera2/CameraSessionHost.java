// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package camera2;

import compat.CharacteristicsCompat;

import java.util.HashSet;
import java.util.List;

public class CameraSessionHost {
    public Viewport viewport;
    public CharacteristicsCompat characteristics;
    public final Callbacks callbacks = new Callbacks();

    public static int getSupportedAeMode(CharacteristicsCompat characteristics, int preferredMode) {
        return preferredMode;
    }

    public int getSupportedAfMode(int preferredMode) {
        return preferredMode;
    }

    public long updateSession() {
        return 0;
    }

    public void submitRequests(List requests) {
    }

    public void addListener(SessionTask listener) {
        callbacks.listeners.add(listener);
    }

    /** The preview's binding. */
    public static class Viewport {
        public Object binding;
    }

    /** The listeners of the session's capture results. */
    public static class Callbacks {
        public final HashSet<Object> listeners = new HashSet<>();
    }
}
