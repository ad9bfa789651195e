// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package connect;

public class ConnectionController {
    public static int counter;

    public void start() {
    }

    public void stop() {
    }
}
