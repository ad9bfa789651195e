package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Class loading registers tags 1 and 2 on EncodeTarget. encode never completes normally.
 */
public final class ClassRegistryA implements ObjectEncoder {
    public static final ClassRegistryA INSTANCE = new ClassRegistryA();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
