// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.streaming;

import app.media.dispatch.MediaDispatcher;

public class ChunkSource {
    public boolean released;
    public MediaDispatcher dispatcher;
}
