package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Always throws on encode. It is registered for StatusDetails.
 */
public final class ThrowingEncoderThree implements ObjectEncoder {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // Builds a single tag-1 map at class initialisation.
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(1, encoding)));
    }
}
