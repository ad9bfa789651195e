package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistryThreeB implements ObjectEncoder {
    public static final StubRegistryThreeB INSTANCE = new StubRegistryThreeB();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Registers handles 1 to 3 once, at class initialization.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
    }
}
