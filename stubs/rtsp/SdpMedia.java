// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

/** A session description: its attributes and its media tracks. */
public class SdpMedia {
    public final Map<String, String> attributes = new HashMap<>();
    public ImmutableList tracks = ImmutableList.of();
}
