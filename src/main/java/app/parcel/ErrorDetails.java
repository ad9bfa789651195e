package app.parcel;

/**
 * An error report: its code, written by ErrorCodeEncoder.
 */
public final class ErrorDetails {
    public final Integer code;

    public ErrorDetails(Integer code) {
        this.code = code;
    }
}
