package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Encoder whose encode always throws the exception built from the input object.
 * EncoderConfigurator registers it for InputReport, so encoding an InputReport always throws.
 */
public final class ThrowingEncoderTwo implements ObjectEncoder {
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // Runs once when the class initialises, after INSTANCE has been assigned. Each step resets
        // the same two locals and builds an unmodifiable one-entry map from EncodeTarget to a
        // ResultHandle. The tags run from 1 to 14, all with NumberEncoding.DEFAULT.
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
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(5, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(6, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(7, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(8, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(9, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(10, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(11, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(12, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(13, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(14, encoding)));
    }
}
