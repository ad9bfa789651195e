/*
 * Singleton ValueEncoder whose encode throws whatever AppHelpers.createCastException builds from
 * the first argument, so no value is ever encoded through it. Loading the class builds five
 * unmodifiable maps, each mapping EncodeTarget.class to a ProtobufConfig with tags 1 to 5 and the
 * default int encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.ValueEncoder;

public final class StubRegistryFive implements ValueEncoder {
    public static final StubRegistryFive INSTANCE = new StubRegistryFive();

    @Override
    public void encode(Object obj, Object obj2) { throw AppHelpers.createCastException(obj); }

    static {
        // Runs once, on class initialization; the tags go up by one from 1.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
    }
}
