// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package b1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the headers of a request; it starts with CSeq, User-Agent and (when given) Session.
 */
public class p_2 {
    public final int kind;
    public final LinkedHashMap values = new LinkedHashMap();

    public p_2(int kind) {
        this.kind = kind;
    }

    public p_2(int cseq, String userAgent, int kind, String sessionId) {
        this.kind = kind;
        a("CSeq", String.valueOf(cseq));
        a("User-Agent", userAgent);
        if (sessionId != null) {
            a("Session", sessionId);
        }
    }

    public p_2 a(String name, String value) {
        ((List) values.computeIfAbsent(name, key -> new ArrayList())).add(value);
        return this;
    }

    /** Adds each "name: value" line; a line without a colon is skipped. */
    public void addLines(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                a(text.substring(0, colon).trim(), text.substring(colon + 1).trim());
            }
        }
    }
}
