package app.parcel;

import app.util.AppHelpers;
import app.encoding.ObjectEncoder;

/**
 * Builds properties for four numbered fields at class load, but encode always throws the exception
 * built from its argument. No value is ever written through it.
 */
public final class UnsupportedMetricEncoder implements ObjectEncoder {

    public static final UnsupportedMetricEncoder INSTANCE = new UnsupportedMetricEncoder();

    static {
        // Field properties are built here but not kept.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object eventKey, Object output) {
        throw AppHelpers.createCastException(eventKey);
    }
}
