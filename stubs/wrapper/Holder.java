// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package wrapper;

import futures.Completer;

public class Holder {
    public Completer promise;
}
