// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package flowops;

import flows.ValueCollector;
import transforms.ValueTransform;

public class MappedCollector implements ValueCollector {
    public final ValueCollector downstream;
    public final ValueTransform transform;
    public final int kind;

    public MappedCollector(ValueCollector downstream, ValueTransform transform, int kind) {
        this.downstream = downstream;
        this.transform = transform;
        this.kind = kind;
    }
}
