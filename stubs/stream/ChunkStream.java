// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// implements: the stream of samples of one track of a chunked source.
package stream;

import app.holder.FormatSlot;

import decoder.InputBuffer;

public interface ChunkStream {

    void maybeThrowError();

    boolean isReady();

    int skipData(long positionUs);

    int readSample(FormatSlot formatSlot, InputBuffer inputBuffer, int flags);
}
