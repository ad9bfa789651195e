// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import java.io.OutputStream;

/** Writes the bytes of RTSP messages to the channel's output; owner is the channel. */
public class ByteSink {
    public OutputStream output;
    public Object owner;
}
