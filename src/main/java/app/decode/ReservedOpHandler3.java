package app.decode;

import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Singleton operation registered under ids 1, 2, 4, 5 and 6; id 3 is absent.
 */
public final class ReservedOpHandler3 implements ObjectEncoder {
    public static final ReservedOpHandler3 INSTANCE = new ReservedOpHandler3();

    static {
        // Five registrations are built here, all in DEFAULT scope, each wrapped to be
        // unmodifiable.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(5, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(6, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws an exception built from the first argument, whatever the second argument
        // holds.
        throw AppHelpers.createCastException(arg1);
    }
}
