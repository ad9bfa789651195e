package app.job;

/**
 * A failure of the dispatcher itself while starting a block; cause is what it threw.
 */
public final class DispatchFailure extends RuntimeException {
    public final Throwable cause;

    public DispatchFailure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
