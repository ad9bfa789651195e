package app.parcel;

import app.encoding.ObjectEncoder;
import app.util.AppHelpers;

/**
 * Builds tag maps for fields 1 to 11 at class load and discards each one. encode always throws a
 * cast exception, so this class cannot serialize an event itself.
 */
public final class LogEventEncoderRegistrar implements ObjectEncoder {
    public static final LogEventEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new LogEventEncoderRegistrar();
        // Every field uses DEFAULT policy; the tag numbers must stay in sequence with the field
        // order the event expects.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
        NumberEncoding defaultPolicy = NumberEncoding.DEFAULT;
        ResultHandle operation1 = new ResultHandle(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation1));
        ResultHandle operation2 = new ResultHandle(3, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation2));
        ResultHandle operation3 = new ResultHandle(4, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation3));
        ResultHandle operation4 = new ResultHandle(5, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation4));
        ResultHandle operation5 = new ResultHandle(6, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation5));
        ResultHandle operation6 = new ResultHandle(7, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation6));
        ResultHandle operation7 = new ResultHandle(8, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation7));
        ResultHandle operation8 = new ResultHandle(9, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation8));
        ResultHandle operation9 = new ResultHandle(10, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation9));
        ResultHandle operation10 = new ResultHandle(11, NumberEncoding.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(EncodeTarget.class, operation10));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
