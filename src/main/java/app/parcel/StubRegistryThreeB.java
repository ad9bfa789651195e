package app.parcel;

import app.util.AppHelpers;
import encoding.ValueEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistryThreeB implements ValueEncoder {
    public static final StubRegistryThreeB INSTANCE = new StubRegistryThreeB();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Registers handles 1 to 3 once, at class initialization.
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, CodecPolicy.DEFAULT)));
    }
}
