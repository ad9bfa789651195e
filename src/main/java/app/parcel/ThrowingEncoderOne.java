package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Encoder whose encode never writes anything. Every call throws the exception that
 * AppHelpers.createCastException builds from the input.
 */
public final class ThrowingEncoderOne implements ObjectEncoder {
    public static final ThrowingEncoderOne INSTANCE = new ThrowingEncoderOne();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // Runs once at class initialisation, after INSTANCE is set. It builds one-entry
        // EncodeTarget maps for tags 1 to 3.
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(1, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(2, encoding)));
        annotationType = EncodeTarget.class;
        encoding = NumberEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ResultHandle(3, encoding)));
    }
}
