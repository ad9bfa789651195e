package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * encode always throws; the shared instance never encodes.
 */
public final class EncoderStub2A implements ObjectEncoder {
    public static final EncoderStub2A INSTANCE = new EncoderStub2A();

    static {
        // Handles 1 and 2 are built into maps that are then discarded.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
