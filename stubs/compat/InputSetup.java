// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package compat;

import android.hardware.camera2.params.InputConfiguration;

/** The input configuration of a reprocessing session. */
public final class InputSetup {
    public final InputConfiguration configuration;

    private InputSetup(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    public static InputSetup wrap(InputConfiguration configuration) {
        return new InputSetup(configuration);
    }
}
