// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.operators;

import flows.ValueCollector;

/** A collector that passes values on to the downstream collector, picked by kind. */
public class ForwardingCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final int kind;

    public ForwardingCollector(ValueCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }
}
