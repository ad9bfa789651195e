package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Builds tag maps for fields 1 to 3 at class load and drops them. encode always throws a cast
 * exception.
 */
public final class TraceEncoderRegistrar implements FieldEncoder {
    public static final TraceEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new TraceEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(1, EncodingPolicy.DEFAULT)));
        EncodingPolicy defaultPolicy = EncodingPolicy.DEFAULT;
        ProtoTagValue operation = new ProtoTagValue(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(3, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
