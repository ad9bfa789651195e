/*
 * Holds a stateless singleton Operation that accepts no input. Its encode passes the first
 * argument to a shared helper and throws whatever exception that returns.
 */
package app.decode;

import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * Singleton operation registered under id 1. Its encode never returns normally.
 */
public final class ReservedOpHandler1 implements Operation {
    public static final ReservedOpHandler1 INSTANCE = new ReservedOpHandler1();

    static {
        // Runs after INSTANCE is assigned, since static initializers run in textual order.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw AppHelpers.createCastException(arg1);
    }
}
