package app.parcel;

import app.util.AppHelpers;
import encoding.ValueEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistryTwoA implements ValueEncoder {
    public static final StubRegistryTwoA INSTANCE = new StubRegistryTwoA();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Registers handles 1 and 2 once, at class initialization.
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, CodecPolicy.DEFAULT)));
    }
}
