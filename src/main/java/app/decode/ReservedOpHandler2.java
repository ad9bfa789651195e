package app.decode;

import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Singleton operation registered under ids 1 to 4. Its encode never returns normally.
 */
public final class ReservedOpHandler2 implements ObjectEncoder {
    public static final ReservedOpHandler2 INSTANCE = new ReservedOpHandler2();

    static {
        // Runs once, at class load, before INSTANCE can be used by other classes.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws, built from the first argument.
        throw AppHelpers.createCastException(arg1);
    }
}
