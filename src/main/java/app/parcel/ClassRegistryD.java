/*
 * Exposes one shared Operation instance whose encode always throws.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * Class loading registers tags 1 and 2 on EncodeTarget. encode never completes normally.
 */
public final class ClassRegistryD implements Operation {
    public static final ClassRegistryD INSTANCE = new ClassRegistryD();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        // Throws the exception built from proceed, so encode cannot be used to write a value.
        throw AppHelpers.createCastException(proceed);
    }
}
