package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Encodes nothing. Every encode call throws the exception built from the passed object, so no
 * value of this type can be written through it.
 */
public final class UnsupportedEventEncoder implements ObjectEncoder {

    public static final UnsupportedEventEncoder INSTANCE = new UnsupportedEventEncoder();

    static {
        // Field properties are built here but not kept.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class,
                new ResultHandle(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object eventKey, Object output) {
        throw AppHelpers.createCastException(eventKey);
    }
}
