/*
 * Holds a stateless singleton Operation. Every encode call throws the exception the shared helper
 * builds from the first argument, and the second argument is never read.
 */
package app.decode;

import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * Singleton operation registered under ids 1 to 4. Its encode never returns normally.
 */
public final class ReservedOpHandler2 implements Operation {
    public static final ReservedOpHandler2 INSTANCE = new ReservedOpHandler2();

    static {
        // Runs once at class load, after INSTANCE is set, because static initializers run in
        // textual order. It builds one EncodeTarget map per config number, each with default
        // integer encoding.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw AppHelpers.createCastException(arg1);
    }
}
