// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.events;

import cameracore.Tags;

import java.util.List;

/** A capture request's surfaces, options, template, callbacks and tags. */
public final class CaptureConfig {
    public static final ConfigOption DEFAULT_OPTION = new ConfigOption("camerax.core.captureConfig.rotation", Integer.class);

    public final List surfaces;
    public final OptionsBundle options;
    public final int template;
    public final List callbacks;
    public final boolean repeating;
    public final Tags tags;
    public final Object captureResult;

    public CaptureConfig(List surfaces, OptionsBundle options, int template, List callbacks, boolean repeating, Tags tags,
            Object captureResult) {
        this.surfaces = surfaces;
        this.options = options;
        this.template = template;
        this.callbacks = callbacks;
        this.repeating = repeating;
        this.tags = tags;
        this.captureResult = captureResult;
    }
}
