package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistrySeven implements ObjectEncoder {
    public static final StubRegistrySeven INSTANCE = new StubRegistrySeven();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once, at class initialization, and registers handles 1 to 7 in order.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(6, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(7, NumberEncoding.DEFAULT)));
    }
}
