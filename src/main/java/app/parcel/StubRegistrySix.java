package app.parcel;

import app.util.AppHelpers;
import encoding.ValueEncoder;

/**
 * encode always throws the exception built from obj.
 */
public final class StubRegistrySix implements ValueEncoder {
    public static final StubRegistrySix INSTANCE = new StubRegistrySix();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once, at class initialization, and registers handles 1 to 6 in order.
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(6, CodecPolicy.DEFAULT)));
    }
}
