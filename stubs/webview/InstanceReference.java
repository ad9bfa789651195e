// Stand-in for webview_flutter's pigeon instance manager (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package webview;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an instance, queued once the instance is collected. */
public class InstanceReference extends WeakReference<Object> {
    public InstanceReference(Object instance, ReferenceQueue<Object> queue) {
        super(instance, queue);
    }
}
