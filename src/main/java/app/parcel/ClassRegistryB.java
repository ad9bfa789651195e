/*
 * Exposes one shared Operation instance, and loading the class builds nine unmodifiable
 * single-entry maps. Each map pairs EncodeTarget with a ProtobufConfig for tags 1 to 9, all with
 * default int encoding.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.Operation;

public final class ClassRegistryB implements Operation {
    /**
     * Single shared instance; the static block below runs once, when the class is first
     * initialized.
     */
    public static final ClassRegistryB INSTANCE = new ClassRegistryB();

    static {
        // Tags run 1 through 9 in order, and each uses IntEncoding.DEFAULT.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(6, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(7, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(8, IntEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(9, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object proceed, Object throwable) {
        // encode always throws the exception built from proceed and never completes normally.
        throw AppHelpers.createCastException(proceed);
    }
}
