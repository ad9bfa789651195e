package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Tag maps for fields 1 to 3 are built at class load and dropped. encode rejects every object by
 * throwing.
 */
public final class ConfigEncoderRegistrar implements ObjectEncoder {
    public static final ConfigEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new ConfigEncoderRegistrar();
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
