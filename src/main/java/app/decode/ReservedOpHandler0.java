package app.decode;

import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

/**
 * Singleton operation whose handler accepts no input. Every call to encode ends in an exception
 * built from the first argument.
 */
public final class ReservedOpHandler0 implements Operation {
    public static final ReservedOpHandler0 INSTANCE = new ReservedOpHandler0();

    static {
        // Runs once, when the class loads. It builds three registration maps, for ids 1 to 3, all
        // in DEFAULT scope.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws, so callers never get a normal return.
        throw AppHelpers.createCastException(arg1);
    }
}
