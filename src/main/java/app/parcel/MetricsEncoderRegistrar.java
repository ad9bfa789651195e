package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Encoding of any object always throws; the static block only builds tag maps for fields 1 to 3
 * and discards them.
 */
public final class MetricsEncoderRegistrar implements ObjectEncoder {
    public static final MetricsEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new MetricsEncoderRegistrar();
        // The resulting unmodifiable map is not stored anywhere.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        NumberEncoding defaultPolicy = NumberEncoding.DEFAULT;
        ResultHandle operation = new ResultHandle(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
