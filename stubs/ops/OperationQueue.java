// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package ops;

import java.util.ArrayList;
import java.util.List;

public class OperationQueue {
    public final List pending = new ArrayList();
}
