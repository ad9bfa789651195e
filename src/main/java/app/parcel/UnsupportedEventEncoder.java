/*
 * An encoder that accepts no input: every encode call throws the exception built by
 * AppHelpers.createCastException from the given object, and the output is never touched. The
 * static block runs once at class load and covers protobuf fields 1 to 3 with default integer
 * encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

public final class UnsupportedEventEncoder implements Operation {

    public static final UnsupportedEventEncoder INSTANCE = new UnsupportedEventEncoder();

    static {
        // Field properties are built here but not kept.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object eventKey, Object output) {
        throw AppHelpers.createCastException(eventKey);
    }
}
