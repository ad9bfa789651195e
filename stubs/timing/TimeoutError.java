// Stand-in for ExoPlayer's timeout exception (not on Maven Central): a message and the operation
// that timed out.
package timing;

public final class TimeoutError extends RuntimeException {

    public final int operation;

    public TimeoutError(String message, int operation) {
        super(message);
        this.operation = operation;
    }
}
