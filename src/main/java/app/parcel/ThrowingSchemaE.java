package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * An operation that never applies: every call to encode throws a cast exception built from the
 * value.
 */
public final class ThrowingSchemaE implements ObjectEncoder {
    public static final ThrowingSchemaE INSTANCE = new ThrowingSchemaE();

    // Tags 1 to 4 with the default mode; the results are not kept.
    static {
        // Each map is built and dropped, so this block only has an effect through whatever these
        // helpers do when called.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
