package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Seven tag maps, fields 1 to 7, all with DEFAULT policy, are built at class load; none is kept.
 * encode rejects every input by throwing, so objects of this kind cannot be written through this
 * encoder.
 */
public final class SessionEncoderRegistrar implements ObjectEncoder {
    public static final SessionEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new SessionEncoderRegistrar();
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        NumberEncoding defaultPolicy = NumberEncoding.DEFAULT;
        ResultHandle operation = new ResultHandle(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        ResultHandle operation2 = new ResultHandle(4, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation2));
        ResultHandle operation3 = new ResultHandle(5, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation3));
        ResultHandle operation4 = new ResultHandle(6, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation4));
        ResultHandle operation5 = new ResultHandle(7, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation5));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
