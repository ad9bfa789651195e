/*
 * Singleton ValueEncoder whose encode throws what AppHelpers.createCastException returns for the
 * first argument, so it never encodes. Class initialization builds six unmodifiable maps from
 * EncodeTarget.class to a ProtobufConfig, with tags 1 to 6 and the default int encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.ValueEncoder;

public final class StubRegistrySix implements ValueEncoder {
    public static final StubRegistrySix INSTANCE = new StubRegistrySix();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once on class load; the tags go up by one from 1.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(6, IntEncoding.DEFAULT)));
    }
}
