package app.parcel;

import app.util.AppHelpers;
import encoding.Operation;

/**
 * Builds properties for four numbered fields at class load, but encode always throws the exception
 * built from its argument. No value is ever written through it.
 */
public final class UnsupportedMetricEncoder implements Operation {

    public static final UnsupportedMetricEncoder INSTANCE = new UnsupportedMetricEncoder();

    static {
        // Field properties are built here but not kept.
        AppHelpers.toProperties(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.toProperties(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
        AppHelpers.toProperties(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, NumberEncoding.DEFAULT)));
        AppHelpers.toProperties(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object eventKey, Object output) {
        throw AppHelpers.createCastException(eventKey);
    }
}
