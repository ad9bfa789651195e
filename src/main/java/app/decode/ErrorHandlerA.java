/*
 * Singleton Operation whose encode always throws the exception that AppHelpers.createCastException
 * builds from the value.
 */
package app.decode;

import encoding.Operation;
import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ErrorHandlerA implements Operation {
    public static final ErrorHandlerA INSTANCE = new ErrorHandlerA();

    static {
        // Loading the class builds unmodifiable EncodeTarget maps for ProtobufConfig field numbers
        // 1 and 2, both with DEFAULT int encoding.
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
