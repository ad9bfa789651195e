package app.decode;

import app.parcel.EncodeTarget;
import app.parcel.NumberEncoding;
import app.parcel.ResultHandle;
import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Singleton operation whose handler accepts no input. Every call to encode ends in an exception
 * built from the first argument.
 */
public final class ReservedOpHandler0 implements ObjectEncoder {
    public static final ReservedOpHandler0 INSTANCE = new ReservedOpHandler0();

    static {
        // Runs once, when the class loads. It builds three registration maps, for ids 1 to 3, all
        // in DEFAULT scope.
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(
                AppHelpers.newClassMap(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        // Always throws, so callers never get a normal return.
        throw AppHelpers.createCastException(arg1);
    }
}
