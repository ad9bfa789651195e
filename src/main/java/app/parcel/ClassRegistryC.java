package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Class loading registers tags 1 to 3 on EncodeTarget. encode never returns normally.
 */
public final class ClassRegistryC implements ObjectEncoder {
    public static final ClassRegistryC INSTANCE = new ClassRegistryC();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
