// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package logevents;

import java.util.List;

/** The client's metrics: time window, dropped events per log source, storage and app namespace. */
public final class ClientMetrics {
    public final GlobalLogState timeWindow;
    public final List groups;
    public final StorageStats storage;
    public final String appNamespace;

    public ClientMetrics(GlobalLogState timeWindow, List groups, StorageStats storage, String appNamespace) {
        this.timeWindow = timeWindow;
        this.groups = groups;
        this.storage = storage;
        this.appNamespace = appNamespace;
    }
}
