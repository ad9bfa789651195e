/*
 * Encodes an ErrorDetails value by writing its code field into an ObjectEncoderContext under a
 * descriptor named errorCode, tagged as protobuf field 1 with default integer encoding. The class
 * holds no per-call state, so the single INSTANCE can serve every call.
 */
package app.parcel;

import app.util.AppHelpers;
import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;
import encoding.Operation;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ErrorCodeEncoder implements Operation {

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final FieldDescriptor errorCodeDescriptor;

    static {
        HashMap protoField = AppHelpers.mapOf(EncodeTarget.class,
                new ProtobufConfig(1, IntEncoding.DEFAULT));
        errorCodeDescriptor = new FieldDescriptor("errorCode", Collections.unmodifiableMap(new HashMap<>(protoField)));
    }

    @Override
    public void encode(Object eventKey, Object output) throws IOException {
        // Arguments of any other type fail with ClassCastException here.
        ErrorDetails envelope = (ErrorDetails) eventKey;
        ObjectEncoderContext out = (ObjectEncoderContext) output;
        out.add(errorCodeDescriptor, envelope.code);
    }
}
