package app.decode;

import app.encoding.RecordEncoder;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives; five field maps are
 * built and discarded when it loads.
 */
public final class ErrorHandlerE implements RecordEncoder {
    public static final ErrorHandlerE INSTANCE = new ErrorHandlerE();

    static {
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.encodingError(value);
    }
}
