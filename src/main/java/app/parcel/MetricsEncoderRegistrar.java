package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Encoding of any object always throws; the static block only builds tag maps for fields 1 to 3
 * and discards them.
 */
public final class MetricsEncoderRegistrar implements FieldEncoder {
    public static final MetricsEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new MetricsEncoderRegistrar();
        // The resulting unmodifiable map is not stored anywhere.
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
