package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Registers only field tag 1, and does not keep that map either; encode always throws.
 */
public final class ErrorEncoderRegistrar implements FieldEncoder {
    public static final ErrorEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ErrorEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(1, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
