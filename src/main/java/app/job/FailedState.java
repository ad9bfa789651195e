package app.job;

/**
 * The state of a job that completed with an exception; handled tells whether it was dealt with.
 */
public final class FailedState {
    public final Throwable cause;
    public final boolean handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
