/*
 * Holds a single INSTANCE as an Operation whose static block builds one unmodifiable EncodeTarget
 * map for field number 1. Its encode throws the exception createCastException creates from its
 * first argument.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ErrorEncoderRegistrar implements Operation {
    public static final ErrorEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ErrorEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
