// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtspclient;

import java.util.LinkedHashMap;
import java.util.Map;

import x3.T_2;

public final class SdpSessionParser {
    /** Reads the session-level attributes ("a=name:value" lines) of an SDP body. */
    public static SessionDescription parse(String sdp) throws T_2 {
        Map attributes = new LinkedHashMap();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=")) {
                int colon = line.indexOf(':');
                attributes.put(colon < 0 ? line.substring(2) : line.substring(2, colon), colon < 0 ? "" : line.substring(colon + 1));
            }
        }
        return new SessionDescription(attributes);
    }
}
