// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: only the members they use.
package app.push;

/**
 * Error codes the push framework reports to its callers.
 */
public enum ErrorEnum {
    SUCCESS(0, "success"),
    ERROR_INTERNAL_ERROR(8001000, "internal error"),
    ERROR_NOT_INITIALIZED(8001001, "sdk not initialized");

    public final int code;

    public final String message;

    ErrorEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiException toApiException() {
        return new ApiException(code, message);
    }
}
