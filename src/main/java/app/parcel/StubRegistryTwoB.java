/*
 * Singleton ValueEncoder whose encode always throws a cast exception from its first argument.
 * Class loading builds two unmodifiable maps from EncodeTarget.class to a ProtobufConfig, with
 * tags 1 and 2 and the default int encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.ValueEncoder;

public final class StubRegistryTwoB implements ValueEncoder {
    public static final StubRegistryTwoB INSTANCE = new StubRegistryTwoB();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
