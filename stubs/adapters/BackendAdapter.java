// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package adapters;

import transport.EventEncoder;

public interface BackendAdapter {
    EventEncoder decorate(EventEncoder event);
}
