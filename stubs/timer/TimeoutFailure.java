// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package timer;

public class TimeoutFailure {
    public final TimeoutController controller;
    public final String message;

    public TimeoutFailure(TimeoutController controller, String message) {
        this.controller = controller;
        this.message = message;
    }
}
