package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * The static block registers tags 1 through 9 on EncodeTarget, in order, the first time the class
 * initialises. Touching INSTANCE is enough to trigger it.
 */
public final class ClassRegistryB implements ObjectEncoder {
    public static final ClassRegistryB INSTANCE = new ClassRegistryB();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(6, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(7, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(8, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(9, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
