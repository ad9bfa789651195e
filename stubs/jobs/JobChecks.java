// Stand-in for coroutine-flow internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package jobs;

import kotlin.coroutines.CoroutineContext;

public final class JobChecks {
    private JobChecks() {
    }

    public static void ensureActive(CoroutineContext context) {
        // The contexts here carry no job to be cancelled, so there is nothing to check.
    }
}
