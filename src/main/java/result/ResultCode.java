/*
 * Pairs each outcome of a plugin answer with a string code and a message; success is "0" and each
 * failure has its own negative code.
 */
package result;

/**
 * Codes and messages of the plugins' error answers.
 */
public enum ResultCode {
    SUCCESS("0", "success"),
    ERROR("-1", "error"),
    NO_AUTH("-2", "permission denied"),
    EVENT_NOT_EXIST("-3", "event does not exist");

    private final String code;
    private final String message;

    ResultCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
