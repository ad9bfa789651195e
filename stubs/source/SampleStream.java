// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// implements: the stream of samples of one track of a source.
package source;

import app.holder.PluginHandler;

import codec.CodecBuffer;

public interface SampleStream {

    void maybeThrowError();

    boolean isReady();

    int skipData(long positionUs);

    int readData(PluginHandler formatHolder, CodecBuffer buffer, int flags);
}
