/*
 * Holds a single INSTANCE as an Operation whose encode never returns normally. The static block
 * assigns INSTANCE first, then builds an unmodifiable single-entry map from EncodeTarget.class to
 * a ProtobufConfig descriptor for each field number.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class SessionEncoderRegistrar implements Operation {
    public static final SessionEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new SessionEncoderRegistrar();
        // Field numbers run from 1 to 7 in order, all with IntEncoding.DEFAULT. A new field takes
        // the next number and its own map.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        IntEncoding defaultPolicy = IntEncoding.DEFAULT;
        ProtobufConfig operation = new ProtobufConfig(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        ProtobufConfig operation2 = new ProtobufConfig(4, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation2));
        ProtobufConfig operation3 = new ProtobufConfig(5, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation3));
        ProtobufConfig operation4 = new ProtobufConfig(6, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation4));
        ProtobufConfig operation5 = new ProtobufConfig(7, IntEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation5));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throws the exception that createCastException builds from obj; obj2 is not read.
        throw AppHelpers.createCastException(obj);
    }
}
