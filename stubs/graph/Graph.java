// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package graph;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class Graph {
    public final Set<Node> pending = new HashSet<>();
    public final Set<Node> active = new HashSet<>();
    public final HashMap index = new HashMap();

    public void process(Node node) {
    }
}
