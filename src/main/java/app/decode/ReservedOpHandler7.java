/*
 * Exposes a single stateless Operation instance. Each encode call throws the exception the shared
 * helper produces from its first argument.
 */
package app.decode;

import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

public final class ReservedOpHandler7 implements Operation {
    public static final ReservedOpHandler7 INSTANCE = new ReservedOpHandler7();

    static {
        // Static initializers run in order, so INSTANCE exists before the maps for config numbers
        // 1 and 2 are built.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw AppHelpers.createCastException(arg1);
    }
}
