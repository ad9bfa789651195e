/*
 * An Operation that refuses every value: encode throws the exception built by
 * AppHelpers.createCastException from its input and never writes to the target. Class
 * initialisation builds a series of unmodifiable one-entry maps from EncodeTarget to
 * ProtobufConfig, one per tag. The single shared encoder is reached through INSTANCE, which the
 * registry configuration hands out for InputReport.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ThrowingEncoderTwo implements Operation {
    /**
     * Static initialisers run in textual order, so INSTANCE is assigned before the block below
     * runs. If that block throws, class initialisation fails and INSTANCE can no longer be
     * obtained.
     */
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();

    @Override
    public final void encode(Object inputObject, Object target) {
        // Whatever createCastException returns, this line throws, so encode never returns normally
        // and target is never touched.
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        // Runs once when the class initialises, after INSTANCE has been assigned. Each step resets
        // the same two locals and builds an unmodifiable one-entry map from EncodeTarget to a
        // ProtobufConfig. The tags run from 1 to 14, all with IntEncoding.DEFAULT.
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
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(5, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(6, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(7, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(8, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(9, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        // From tag 10 onward the tags have two digits, but each is still passed to ProtobufConfig
        // as a plain int, the same as the earlier ones.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(10, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(11, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(12, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(13, encoding)));
        annotationType = EncodeTarget.class;
        encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(14, encoding)));
    }
}
