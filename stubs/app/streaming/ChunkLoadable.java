// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.streaming;

import upstream.LoadTask;

public class ChunkLoadable implements LoadTask {
}
