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
        // FieldTag. The tags run from 1 to 14, all with IntEncoding.DEFAULT.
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
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(5, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(6, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(7, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(8, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(9, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(10, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(11, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(12, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(13, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.unmodifiableCopy(AppHelpers.mapOf(annotationType, new FieldTag(14, encoding)));
    }
}
