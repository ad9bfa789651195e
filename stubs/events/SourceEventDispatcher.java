// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate and app/push2/ResponseSender use.
package events;

import java.io.IOException;

/** Tells a media source's event listeners of its loads; this stand-in has none. */
public class SourceEventDispatcher {
    public void loadStarted(LoadEvent event, int dataType, int trackType, Object trackFormat, int selectionReason,
            Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
    }

    public void loadCanceled(LoadEvent event, int dataType, int trackType, Object trackFormat, int selectionReason,
            Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
    }

    public void loadCompleted(LoadEvent event, int dataType) {
    }

    public void loadError(LoadEvent event, int dataType, IOException error, boolean wasCanceled) {
    }
}
