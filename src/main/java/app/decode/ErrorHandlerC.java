/*
 * Singleton Operation whose encode always throws the exception AppHelpers.createCastException
 * makes for the given value.
 */
package app.decode;

import encoding.Operation;
import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ErrorHandlerC implements Operation {
    public static final ErrorHandlerC INSTANCE = new ErrorHandlerC();

    static {
        // Class initialisation builds two unmodifiable EncodeTarget maps, for ProtobufConfig field
        // numbers 1 and 2 with DEFAULT int encoding.
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
