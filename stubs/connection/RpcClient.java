// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package connection;

public class RpcClient {
    public ProgressCallbacks callback;
}
