package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Registers only field tag 1, and does not keep that map either; encode always throws.
 */
public final class ErrorEncoderRegistrar implements ObjectEncoder {
    public static final ErrorEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ErrorEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
