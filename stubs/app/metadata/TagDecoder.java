// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.metadata;

import app.mediameta.MediaMetadata;

import id3.FrameFilter;

/** Decodes an ID3 tag, keeping the frames the filter accepts; this stand-in decodes none. */
public final class TagDecoder {
    public final FrameFilter frameFilter;

    public TagDecoder(FrameFilter frameFilter) {
        this.frameFilter = frameFilter;
    }

    public MediaMetadata decode(int size, byte[] data) {
        return null;
    }
}
