package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

public final class ThrowingEncoderFive implements ObjectEncoder {
    public static final ThrowingEncoderFive INSTANCE = new ThrowingEncoderFive();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(1, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(2, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(3, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(4, encoding)));
    }
}
