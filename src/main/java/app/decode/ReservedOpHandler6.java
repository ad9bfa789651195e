package app.decode;

import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Singleton operation registered under ids 1 and 2.
 */
public final class ReservedOpHandler6 implements ObjectEncoder {
    public static final ReservedOpHandler6 INSTANCE = new ReservedOpHandler6();

    static {
        // Runs once, at class load, building two DEFAULT-scope registrations.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws an exception built from the first argument.
        throw AppHelpers.createCastException(arg1);
    }
}
