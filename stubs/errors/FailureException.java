// Stand-in for a failure exception of a bundled library (not in the repository): a message and a
// code.
package errors;

public final class FailureException extends RuntimeException {

    public final int code;

    public FailureException(String message, int code) {
        super(message);
        this.code = code;
    }
}
