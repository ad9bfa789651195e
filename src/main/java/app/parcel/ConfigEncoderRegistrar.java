package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Tag maps for fields 1 to 3 are built at class load and dropped. encode rejects every object by
 * throwing.
 */
public final class ConfigEncoderRegistrar implements FieldEncoder {
    public static final ConfigEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ConfigEncoderRegistrar();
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
