package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * An operation that never applies: encode always throws a cast exception for the given value.
 */
public final class ThrowingSchemaH implements Operation {
    public static final ThrowingSchemaH INSTANCE = new ThrowingSchemaH();

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }

    // Tags 1 to 3 with the default mode; the results are not kept.
    static {
        // The maps built here are not stored anywhere.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }
}
