// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package graph;

public class Node {
    public NodeState state;
    public Runnable onChange;
}
