// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.push;

/**
 * Failure of a push API call, with its error code (0 means success).
 */
public final class ApiException extends Exception {

    public final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
