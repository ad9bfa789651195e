package app.decode;

import app.encoding.RecordEncoder;
import app.util.AppHelpers;

/**
 * Encoder that always throws an encoding error for any value it receives.
 */
public final class ErrorHandlerA implements RecordEncoder {
    public static final ErrorHandlerA INSTANCE = new ErrorHandlerA();

    static {
        // The built maps are discarded; only creating them during class load has an effect.
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
        AppHelpers.unmodifiableCopy(AppHelpers.newClassMap(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw AppHelpers.encodingError(value);
    }
}
