// Stand-in for CameraX's target options (not on Maven Central): the target class and name.
package options;

import app.events.ConfigOption;

public final class TargetOptions {

    public static final ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class", Class.class);

    public static final ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
