package app.parcel;

import app.encoding.Operation;
import app.util.AppHelpers;

/**
 * encode always throws; the shared instance never encodes.
 */
public final class EncoderStub3C implements Operation {
    public static final EncoderStub3C INSTANCE = new EncoderStub3C();

    static {
        // Handles 1 through 3 are built into maps that are then discarded.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, Strategy.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, Strategy.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(3, Strategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
