// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import java.util.LinkedHashMap;
import java.util.Map;

import I0.G_2;

public final class SessionDescriptionParser {
    /** The session-level attributes ("a=name:value" lines) of an SDP body. */
    public static Map parse(String sdp) throws G_2 {
        Map attributes = new LinkedHashMap();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=")) {
                int colon = line.indexOf(':');
                attributes.put(colon < 0 ? line.substring(2) : line.substring(2, colon), colon < 0 ? "" : line.substring(colon + 1));
            }
        }
        return attributes;
    }
}
