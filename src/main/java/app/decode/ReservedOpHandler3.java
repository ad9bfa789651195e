/*
 * Holds a stateless singleton Operation whose encode throws, on every call, the exception the
 * shared helper builds from the first argument. The second argument is never read.
 */
package app.decode;

import app.parcel.EncodeTarget;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

public final class ReservedOpHandler3 implements Operation {
    public static final ReservedOpHandler3 INSTANCE = new ReservedOpHandler3();

    static {
        // At class load, after INSTANCE is set, builds one EncodeTarget map for each of config
        // numbers 1, 2, 4, 5 and 6, skipping number 3.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ProtobufConfig(6, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw AppHelpers.createCastException(arg1);
    }
}
