package app.decode;

import app.encoding.RecordEncoder;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives.
 */
public final class ErrorHandlerC implements RecordEncoder {
    public static final ErrorHandlerC INSTANCE = new ErrorHandlerC();

    static {
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.encodingError(value);
    }
}
