package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Encoder that always throws on encode. EncoderConfigurator registers it for ModelState.
 */
public final class ThrowingEncoderFour implements ObjectEncoder {
    public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // The tags here start at 3 and run to 5, not from 1. Each uses NumberEncoding.DEFAULT.
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(3, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(4, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(5, encoding)));
    }
}
