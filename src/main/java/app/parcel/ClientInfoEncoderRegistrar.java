/*
 * Holds a single INSTANCE as an Operation whose encode never returns normally; it throws the
 * exception that AppHelpers.createCastException builds from its first argument. At class load it
 * builds unmodifiable single-entry maps from EncodeTarget.class to ProtobufConfig descriptors with
 * field numbers 1 and 2.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ClientInfoEncoderRegistrar implements Operation {
    public static final ClientInfoEncoderRegistrar INSTANCE = new ClientInfoEncoderRegistrar();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        IntEncoding defaultPolicy = IntEncoding.DEFAULT;
        ProtobufConfig operation = new ProtobufConfig(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
