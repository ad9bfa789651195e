// Stand-in for AndroidX concurrent-futures internals (renamed by the shrinker; Google Maven only), which no registry serves under these names: the members app/events/StreamStep uses.
package completer;

import config.SurfaceConfig;

/** Attaches the completer of a future and answers a label that names the future. */
public interface SessionListener {
    Object describeSurfaces(SurfaceConfig completer);
}
