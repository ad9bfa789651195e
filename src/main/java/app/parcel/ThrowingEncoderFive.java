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
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(1, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(2, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(3, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(4, encoding)));
    }
}
