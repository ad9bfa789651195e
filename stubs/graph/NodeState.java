// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package graph;

public class NodeState {
    public Runnable start;
    public Handler handler;
    public Object key;

    public Object key() {
        return key;
    }

    /** Holds the NodeInfo the state belongs to. */
    public static class Handler {
        public Object target;
    }
}
