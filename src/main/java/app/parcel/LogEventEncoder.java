/*
 * Encodes an EventEnvelope into an ObjectEncoderContext as three integer-tagged fields: header as
 * field 1 under the name logEventKey, priority as field 2 under eventCount, and payload as field 3
 * under inferenceDurationStats. The three descriptors are built once in the static block and
 * shared by every call through INSTANCE.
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

public final class LogEventEncoder implements Operation {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        // Each property map is copied into an unmodifiable map, so the descriptor cannot be
        // changed through the map returned by AppHelpers.mapOf.
        HashMap protoField = AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(1, IntEncoding.DEFAULT));
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", Collections.unmodifiableMap(new HashMap<>(protoField)));

        HashMap protoField2 = AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(2, IntEncoding.DEFAULT));
        eventCountDescriptor = new FieldDescriptor("eventCount", Collections.unmodifiableMap(new HashMap<>(protoField2)));

        HashMap protoField3 = AppHelpers.mapOf(EncodeTarget.class, new ProtobufConfig(3, IntEncoding.DEFAULT));
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", Collections.unmodifiableMap(new HashMap<>(protoField3)));
    }

    @Override
    public void encode(Object eventKey, Object output) throws IOException {
        // An argument that is not an EventEnvelope, or not a context, throws ClassCastException
        // before anything is written.
        EventEnvelope envelope = (EventEnvelope) eventKey;
        ObjectEncoderContext out = (ObjectEncoderContext) output;
        out.add(logEventKeyDescriptor, envelope.header);
        out.add(eventCountDescriptor, envelope.priority);
        out.add(inferenceDurationStatsDescriptor, envelope.payload);
    }
}
