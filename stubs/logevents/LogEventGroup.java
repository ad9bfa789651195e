// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package logevents;

import java.util.List;

/** The dropped-event counts of one log source. */
public final class LogEventGroup {
    public static final int DEFAULT_COUNT = 0;

    public final String logSource;
    public final List counts;

    public LogEventGroup(String logSource, List counts) {
        this.logSource = logSource;
        this.counts = counts;
    }
}
