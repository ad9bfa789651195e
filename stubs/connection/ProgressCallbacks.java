// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package connection;

import status.ResultStatus;

public interface ProgressCallbacks {
    void onResult(ResultStatus status);
}
