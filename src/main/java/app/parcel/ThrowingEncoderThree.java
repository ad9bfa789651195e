/*
 * An Operation whose encode only throws the exception from AppHelpers.createCastException; class
 * initialisation builds one unmodifiable map from EncodeTarget to a ProtobufConfig with tag 1 and
 * IntEncoding.DEFAULT.
 */
package app.parcel;

import encoding.Operation;
import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

public final class ThrowingEncoderThree implements Operation {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();

    @Override
    public final void encode(Object inputObject, Object target) {
        throw AppHelpers.createCastException(inputObject);
    }

    static {
        Class<EncodeTarget> annotationType = EncodeTarget.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        AppHelpers.makeUnmodifiable(AppHelpers.mapOf(annotationType, new ProtobufConfig(1, encoding)));
    }
}
