// Stand-in for webview_flutter's pigeon instance manager (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package webview;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import listener.ReleaseListener;

public class InstanceRegistry {
    public boolean finalizationStopped;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<InstanceReference, Long> referenceIds = new HashMap<>();
    public final Map<Long, Object> weakInstances = new HashMap<>();
    public final Map<Long, Object> strongInstances = new HashMap<>();
    public Handler handler;
    public Runnable releaseTask;
    public long releaseInterval;
    public ReleaseListener listener;
}
