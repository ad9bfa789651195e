package app.decode;

import app.encoding.ObjectEncoder;
import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives.
 */
public final class ErrorHandlerH implements ObjectEncoder {
    public static final ErrorHandlerH INSTANCE = new ErrorHandlerH();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
