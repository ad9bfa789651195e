// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package rpc;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class ResponseMapper implements TaskContinuation {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object then(PendingTask task) {
        return null;
    }
}
