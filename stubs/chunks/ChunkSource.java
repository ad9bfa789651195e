// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that f/io/SampleQueue
// reads tracks of: its tracks, whether it is released, and the error loading ended with.
package chunks;

import app.holder.StreamError;

import java.util.ArrayList;
import java.util.List;

public class ChunkSource {

    public StreamError error;

    public boolean released;

    public final List tracks = new ArrayList();
}
