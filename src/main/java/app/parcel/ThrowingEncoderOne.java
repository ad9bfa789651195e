/*
 * An Operation whose encode only throws the exception built by AppHelpers.createCastException from
 * its input. When the class initialises, it builds three unmodifiable one-entry maps from
 * EncodeTarget to a ProtobufConfig, with tags 1, 2 and 3 and IntEncoding.DEFAULT; the encoder is
 * shared through INSTANCE.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ThrowingEncoderOne implements Operation {
    public static final ThrowingEncoderOne INSTANCE = new ThrowingEncoderOne();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(1, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(2, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(3, encoding)));
    }
}
