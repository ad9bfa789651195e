package app.parcel;

import app.encoding.FieldEncoder;
import app.util.AppHelpers;

/**
 * Builds tag maps for fields 1 to 11 at class load and discards each one. encode always throws a
 * cast exception, so this class cannot serialize an event itself.
 */
public final class LogEventEncoderRegistrar implements FieldEncoder {
    public static final LogEventEncoderRegistrar INSTANCE;

    static {
        INSTANCE = new LogEventEncoderRegistrar();
        // Every field uses DEFAULT policy; the tag numbers must stay in sequence with the field
        // order the event expects.
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, new ProtoTagValue(1, EncodingPolicy.DEFAULT)));
        EncodingPolicy defaultPolicy = EncodingPolicy.DEFAULT;
        ProtoTagValue operation1 = new ProtoTagValue(2, defaultPolicy);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation1));
        ProtoTagValue operation2 = new ProtoTagValue(3, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation2));
        ProtoTagValue operation3 = new ProtoTagValue(4, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation3));
        ProtoTagValue operation4 = new ProtoTagValue(5, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation4));
        ProtoTagValue operation5 = new ProtoTagValue(6, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation5));
        ProtoTagValue operation6 = new ProtoTagValue(7, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation6));
        ProtoTagValue operation7 = new ProtoTagValue(8, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation7));
        ProtoTagValue operation8 = new ProtoTagValue(9, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation8));
        ProtoTagValue operation9 = new ProtoTagValue(10, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation9));
        ProtoTagValue operation10 = new ProtoTagValue(11, EncodingPolicy.DEFAULT);
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(ProtoTag.class, operation10));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw AppHelpers.createCastException(obj);
    }
}
