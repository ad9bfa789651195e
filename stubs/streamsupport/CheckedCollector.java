// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate and app/media/dispatch/MediaDispatcher use.
package streamsupport;

import flows.ValueCollector;

import kotlin.coroutines.CoroutineContext;

/** A collector that checks values are emitted from the collecting coroutine's context. */
public final class CheckedCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext context;
    public Object resultHolder;

    public CheckedCollector(ValueCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    /** With the holder of the collection's result, which this stand-in only keeps. */
    public CheckedCollector(Object resultHolder, ValueCollector collector, CoroutineContext context) {
        this(collector, context);
        this.resultHolder = resultHolder;
    }

    /** Releases what the collector holds of the coroutine. */
    public void release() {
    }
}
