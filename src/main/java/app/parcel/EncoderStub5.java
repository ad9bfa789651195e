package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * encode always throws, whatever the value or context, so registering this instance never produces
 * output.
 */
public final class EncoderStub5 implements ObjectEncoder {
    public static final EncoderStub5 INSTANCE = new EncoderStub5();

    static {
        // Handles 1 through 5 are wrapped in unmodifiable maps that are not kept.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
