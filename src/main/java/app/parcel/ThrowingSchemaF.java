package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * An operation that never applies: encode always throws a cast exception.
 */
public final class ThrowingSchemaF implements ObjectEncoder {
    public static final ThrowingSchemaF INSTANCE = new ThrowingSchemaF();

    // Tag 1 with the default mode; the result is not kept.
    static {
        // The map built here is not stored anywhere.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
