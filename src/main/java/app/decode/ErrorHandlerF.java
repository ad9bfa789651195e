package app.decode;

import app.encoding.ObjectEncoder;
import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives; three field maps are
 * built and discarded when it loads.
 */
public final class ErrorHandlerF implements ObjectEncoder {
    public static final ErrorHandlerF INSTANCE = new ErrorHandlerF();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
