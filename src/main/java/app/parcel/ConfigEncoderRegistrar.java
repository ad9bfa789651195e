/*
 * Holds a single INSTANCE as an Operation whose encode never returns normally, throwing the
 * exception AppHelpers.createCastException builds from obj. The static block assigns INSTANCE
 * first, then builds unmodifiable single-entry maps from EncodeTarget.class to ProtobufConfig
 * descriptors with field numbers 1, 2 and 3, all using IntEncoding.DEFAULT.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ConfigEncoderRegistrar implements Operation {
    public static final ConfigEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ConfigEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        IntEncoding defaultPolicy = IntEncoding.DEFAULT;
        ProtobufConfig operation = new ProtobufConfig(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
