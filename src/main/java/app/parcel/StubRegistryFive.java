package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * encode never completes normally: it always throws the exception AppHelpers.createCastException
 * builds for obj.
 */
public final class StubRegistryFive implements ObjectEncoder {
    public static final StubRegistryFive INSTANCE = new StubRegistryFive();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once, at class initialization, and registers handles 1 to 5 in that order.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
    }
}
