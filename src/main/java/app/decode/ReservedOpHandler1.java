package app.decode;

import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Singleton operation registered under id 1. Its encode never returns normally.
 */
public final class ReservedOpHandler1 implements ObjectEncoder {
    public static final ReservedOpHandler1 INSTANCE = new ReservedOpHandler1();

    static {
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws, built from the first argument.
        throw AppHelpers.createCastException(arg1);
    }
}
