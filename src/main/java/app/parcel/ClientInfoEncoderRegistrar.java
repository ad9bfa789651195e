package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * encode always throws. The static block builds tag maps for fields 1 and 2 only and keeps none of
 * them.
 */
public final class ClientInfoEncoderRegistrar implements FieldEncoder {
    public static final ClientInfoEncoderRegistrar INSTANCE = new ClientInfoEncoderRegistrar();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(1, EncodingPolicy.DEFAULT)));
        EncodingPolicy defaultPolicy = EncodingPolicy.DEFAULT;
        ProtoTagValue operation = new ProtoTagValue(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
