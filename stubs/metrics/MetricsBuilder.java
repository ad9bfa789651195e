// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package metrics;

import logevents.GlobalLogState;
import logevents.StorageStats;

import java.util.ArrayList;
import java.util.List;

/** Collects the parts of the client's metrics. */
public final class MetricsBuilder {
    public List groups = new ArrayList();
    public GlobalLogState timeWindow;
    public StorageStats storage;
    public String appNamespace;
}
