/*
 * Exposes one shared Operation instance whose encode always throws, with tag configs built while
 * the class loads.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * Class loading registers tags 1 to 3 on EncodeTarget. encode never returns normally.
 */
public final class ClassRegistryC implements Operation {
    public static final ClassRegistryC INSTANCE = new ClassRegistryC();

    static {
        // Each call wraps one EncodeTarget-to-config pair in an unmodifiable map, with tags 1, 2
        // and 3 all using default int encoding.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        // Throws the exception built from proceed.
        throw AppHelpers.createCastException(proceed);
    }
}
