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
        // The tags here start at 3 and run to 5, not from 1. Each uses IntEncoding.DEFAULT.
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(3, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(4, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(5, encoding)));
    }
}
