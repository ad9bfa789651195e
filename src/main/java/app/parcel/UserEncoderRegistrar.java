package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Builds tag maps for fields 1 to 3 and discards them. encode always throws a cast exception.
 */
public final class UserEncoderRegistrar implements FieldEncoder {
    public static final UserEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new UserEncoderRegistrar();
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
