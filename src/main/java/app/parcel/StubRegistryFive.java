package app.parcel;

import app.util.AppHelpers;
import encoding.ValueEncoder;

/**
 * encode never completes normally: it always throws the exception AppHelpers.createCastException
 * builds for obj.
 */
public final class StubRegistryFive implements ValueEncoder {
    public static final StubRegistryFive INSTANCE = new StubRegistryFive();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once, at class initialization, and registers handles 1 to 5 in that order.
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, CodecPolicy.DEFAULT)));
        AppHelpers.register(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, CodecPolicy.DEFAULT)));
    }
}
