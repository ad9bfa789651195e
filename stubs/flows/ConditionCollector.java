// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package flows;

import conditions.Condition;

public class ConditionCollector implements ValueCollector {
    public final Condition condition;
    public final ValueCollector downstream;

    public ConditionCollector(Condition condition, ValueCollector downstream) {
        this.condition = condition;
        this.downstream = downstream;
    }
}
