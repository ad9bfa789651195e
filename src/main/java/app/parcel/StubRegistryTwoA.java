package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistryTwoA implements ObjectEncoder {
    public static final StubRegistryTwoA INSTANCE = new StubRegistryTwoA();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Registers handles 1 and 2 once, at class initialization.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }
}
