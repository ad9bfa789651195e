package decode;

/**
 * The failed outcome of a call, holding its error.
 */
public final class Failure {
    public final Throwable exception;

    private Failure(Throwable exception) {
        this.exception = exception;
    }

    public static Failure of(Throwable exception) {
        return new Failure(exception);
    }
}
