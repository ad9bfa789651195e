// Stand-in for a bundled library's internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package exec;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
