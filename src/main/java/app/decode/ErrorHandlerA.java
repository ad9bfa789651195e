package app.decode;

import app.encoding.ObjectEncoder;
import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives.
 */
public final class ErrorHandlerA implements ObjectEncoder {
    public static final ErrorHandlerA INSTANCE = new ErrorHandlerA();

    static {
        // The built maps are discarded; only creating them during class load has an effect.
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
