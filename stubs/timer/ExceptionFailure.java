// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package timer;

public class ExceptionFailure {
    public final TimeoutController controller;
    public final String message;
    public final Exception cause;

    public ExceptionFailure(TimeoutController controller, String message, Exception cause) {
        this.controller = controller;
        this.message = message;
        this.cause = cause;
    }
}
