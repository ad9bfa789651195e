/*
 * Singleton ValueEncoder whose encode always throws a cast exception made from its first argument.
 * Loading the class builds three unmodifiable maps from EncodeTarget.class to a ProtobufConfig,
 * with tags 1 to 3 and the default int encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.ValueEncoder;

public final class StubRegistryThreeB implements ValueEncoder {
    public static final StubRegistryThreeB INSTANCE = new StubRegistryThreeB();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once on class load, with tags going up by one.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }
}
