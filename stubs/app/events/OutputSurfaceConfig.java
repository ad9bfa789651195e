// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package app.events;

import capture.DeferredSurface;

/** One output of a session: the surface it goes to. */
public final class OutputSurfaceConfig {
    public final DeferredSurface surface;

    public OutputSurfaceConfig(DeferredSurface surface) {
        this.surface = surface;
    }
}
