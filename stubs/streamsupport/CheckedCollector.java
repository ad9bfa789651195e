// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package streamsupport;

import flows.ValueCollector;

import kotlin.coroutines.CoroutineContext;

/** A collector that checks values are emitted from the collecting coroutine's context. */
public final class CheckedCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext context;

    public CheckedCollector(ValueCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    /** Releases what the collector holds of the coroutine. */
    public void release() {
    }
}
