// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package flowabort;

import java.util.concurrent.CancellationException;

public class AbortSignal extends CancellationException {
    public final Object owner;

    public AbortSignal(Object owner) {
        super("Flow was aborted");
        this.owner = owner;
    }
}
