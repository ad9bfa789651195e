package app.decode;

import app.encoding.ObjectEncoder;
import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives.
 */
public final class ErrorHandlerB implements ObjectEncoder {
    public static final ErrorHandlerB INSTANCE = new ErrorHandlerB();

    static {
        // Five field maps are built and discarded during class initialisation; their results are
        // never kept.
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
