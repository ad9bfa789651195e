package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Seven tag maps, fields 1 to 7, all with DEFAULT policy, are built at class load; none is kept.
 * encode rejects every input by throwing, so objects of this kind cannot be written through this
 * encoder.
 */
public final class SessionEncoderRegistrar implements FieldEncoder {
    public static final SessionEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new SessionEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(1, EncodingPolicy.DEFAULT)));
        EncodingPolicy defaultPolicy = EncodingPolicy.DEFAULT;
        ProtoTagValue operation = new ProtoTagValue(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(3, EncodingPolicy.DEFAULT)));
        ProtoTagValue operation2 = new ProtoTagValue(4, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation2));
        ProtoTagValue operation3 = new ProtoTagValue(5, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation3));
        ProtoTagValue operation4 = new ProtoTagValue(6, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation4));
        ProtoTagValue operation5 = new ProtoTagValue(7, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation5));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
