package info.telvavo.api;

import status.ErrorCode;

/**
 * Failure of a biosignal API call, carrying its {@link ErrorCode}.
 */
public class PLUXException extends Exception {
    public final ErrorCode errorCode;

    public PLUXException(ErrorCode errorCode) {
        super(errorCode.description);
        this.errorCode = errorCode;
    }
}
