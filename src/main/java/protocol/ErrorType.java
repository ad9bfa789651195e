package protocol;

/**
 * Errors reported to {@code OnBiopluxError}: the code a COMMAND_ERROR packet carries in byte 2,
 * or the API's own.
 */
public enum ErrorType {
    OTHER_ERROR(0),
    CRC_INVALID(1),
    INVALID_COMMAND(2),
    INVALID_PARAMETER(3),
    NOT_IDLE(4),
    MEMORY_FULL(5);

    public final byte code;

    ErrorType(int code) {
        this.code = (byte) code;
    }

    public static byte getCode(ErrorType type) {
        return type.code;
    }
}
