/*
 * An Operation whose encode never writes anything: each call throws the exception built by
 * AppHelpers.createCastException from the input. Its static block builds four unmodifiable
 * one-entry maps from EncodeTarget to a ProtobufConfig, with tags 1 to 4, all using
 * IntEncoding.DEFAULT. Callers reach it through the shared INSTANCE.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ThrowingEncoderFive implements Operation {
    public static final ThrowingEncoderFive INSTANCE = new ThrowingEncoderFive();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // Each pair of assignments resets the same locals before the next map is built, so only
        // the tag differs between maps.
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(1, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(2, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(3, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(4, encoding)));
    }
}
