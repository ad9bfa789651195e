/*
 * Holds a single INSTANCE as an Operation whose encode never returns normally. The static block
 * assigns INSTANCE first, then builds, for each of eleven field numbers, an unmodifiable
 * single-entry map from EncodeTarget.class to a ProtobufConfig descriptor.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class LogEventEncoderRegistrar implements Operation {
    public static final LogEventEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new LogEventEncoderRegistrar();
        // Field numbers run from 1 to 11 in steps of one, and each uses IntEncoding.DEFAULT with
        // its own map. Adding a field means another descriptor and map with the next number.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        IntEncoding defaultPolicy = IntEncoding.DEFAULT;
        ProtobufConfig operation1 = new ProtobufConfig(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation1));
        ProtobufConfig operation2 = new ProtobufConfig(3, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation2));
        ProtobufConfig operation3 = new ProtobufConfig(4, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation3));
        ProtobufConfig operation4 = new ProtobufConfig(5, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation4));
        ProtobufConfig operation5 = new ProtobufConfig(6, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation5));
        ProtobufConfig operation6 = new ProtobufConfig(7, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation6));
        ProtobufConfig operation7 = new ProtobufConfig(8, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation7));
        ProtobufConfig operation8 = new ProtobufConfig(9, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation8));
        ProtobufConfig operation9 = new ProtobufConfig(10, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation9));
        ProtobufConfig operation10 = new ProtobufConfig(11, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation10));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Any call fails here: the thrown exception comes from createCastException applied to obj,
        // and obj2 is not read.
        throw AppHelpers.createCastException(obj);
    }
}
