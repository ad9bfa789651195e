// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package connect;

public class ClientHolder {
    public ConnectionController controller;
}
