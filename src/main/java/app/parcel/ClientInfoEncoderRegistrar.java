package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * encode always throws. The static block builds tag maps for fields 1 and 2 only and keeps none of
 * them.
 */
public final class ClientInfoEncoderRegistrar implements ObjectEncoder {
    public static final ClientInfoEncoderRegistrar INSTANCE = new ClientInfoEncoderRegistrar();

    static {
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        NumberEncoding defaultPolicy = NumberEncoding.DEFAULT;
        ResultHandle operation = new ResultHandle(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
