// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// reads: one track's sample queue and whether its loading finished. The queue holds no samples
// here, so it is never ready and reads nothing.
package playback;

import app.holder.PluginHandler;

import codec.CodecBuffer;

public class SampleTrack {

    public final Queue queue = new Queue();

    public boolean finished;

    public static class Queue {

        public boolean isReady(boolean loadingFinished) {
            return false;
        }

        public int skipCount(long positionUs, boolean loadingFinished) {
            return 0;
        }

        public void skip(int count) {
        }

        /** Returns -3, nothing read (what SampleQueue answers for a released source). */
        public int read(PluginHandler formatHolder, CodecBuffer buffer, int flags, boolean loadingFinished) {
            return -3;
        }
    }
}
