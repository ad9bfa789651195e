package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * An operation that never applies: encode always throws a cast exception.
 */
public final class ThrowingSchemaF implements Operation {
    public static final ThrowingSchemaF INSTANCE = new ThrowingSchemaF();

    // Tag 1 with the default mode; the result is not kept.
    static {
        // The map built here is not stored anywhere.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
