/*
 * Holds a single INSTANCE as an Operation. At class load it builds unmodifiable single-entry maps
 * from EncodeTarget.class to ProtobufConfig descriptors with field numbers 1, 2 and 3.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class MetricsEncoderRegistrar implements Operation {
    public static final MetricsEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new MetricsEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        IntEncoding defaultPolicy = IntEncoding.DEFAULT;
        ProtobufConfig operation = new ProtobufConfig(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally; it throws whatever createCastException builds from obj.
        throw AppHelpers.createCastException(obj);
    }
}
