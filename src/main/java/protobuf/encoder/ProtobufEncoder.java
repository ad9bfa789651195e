/*
 * Serializes objects into protobuf wire format, acting as the ObjectEncoderContext that registered
 * encoders call back through add() for each field. Every field write starts with a varint key of
 * tag << 3 | wire type, then a varint, a little-endian fixed value, or a length prefix and bytes.
 * encodeObject picks the path by runtime type: it reaches encodeLong, encodeInt or encodeNested,
 * and after that the registered encoder maps, enum handling or the fallback encoder. The out
 * stream is shared mutable state: encodeNested swaps it for a counting stream to measure a nested
 * body, then restores it and writes the body again.
 */
package protobuf.encoder;

import app.parcel.CountingOutputStream;
import app.parcel.EmbeddedWriter;
import encoding.EncodingException;
import encoding.EntryEncoder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;
import encoding.Operation;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8;
    /**
     * Field descriptors with tag 1 and tag 2 and default integer encoding, built in the static
     * initializer for entry key and value fields.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    /**
     * Encoder that encodeObject applies to every entry of a Map value, writing each entry as its
     * own nested message.
     */
    public static final EntryEncoder DEFAULT_CONFIG;
    /**
     * One writer instance is reused for every object-encoder call; encodeObject resets its
     * encoded, field and skipDefault values before each use, so a call does not see values left by
     * the previous one.
     */
    public final EmbeddedWriter embeddedWriter = new EmbeddedWriter(this, 2);
    /**
     * Current destination of all writes; encodeNested replaces it temporarily, which is why it is
     * not final.
     */
    public OutputStream out;
    /**
     * Looked up by exact runtime class; a hit is cast to Operation and encoded as a
     * length-delimited nested message.
     */
    public final HashMap valueEncoders;
    /**
     * Looked up by exact runtime class after valueEncoders misses; a hit is cast to ValueEncoder
     * and writes through embeddedWriter instead of as a nested message.
     */
    public final HashMap objectEncoders;
    /**
     * Operation used by encodeNested for any object that no other branch of encodeObject handles.
     */
    public final EntryEncoder fallbackEncoder;

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap valueEncoders, HashMap objectEncoders, EntryEncoder fallbackEncoder) {
        this.out = output;
        this.valueEncoders = valueEncoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the field's Protobuf property and throws EncodingException when the field
     * has none; the string, bytes, floating point and nested paths use it.
     */
    public static int getFieldTag(FieldDescriptor field) {
        Protobuf annotation = (Protobuf) field.getProperty(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufConfig) annotation).tag;
        }
    }

    /**
     * The add overloads pass skipDefault true, so zero, empty and zero-size values produce no
     * bytes at all.
     */
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        this.encodeLong(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        this.encodeInt(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        this.encodeObject(field, value, true);
        return this;
    }


    /**
     * Writes a 64-bit field; when skipDefault is true and the value is 0 nothing is written, and a
     * missing Protobuf property only raises EncodingException when a write is needed. Example: tag
     * 3, DEFAULT, value 150 writes key 24 (0x18), then 0x96 0x01.
     */
    public void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            Protobuf annotation = (Protobuf) field.getProperty(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                ProtobufConfig config = (ProtobufConfig) annotation;
                // Wire type 0 (varint) leaves the low three bits zero; FIXED ors in 1 for the
                // 64-bit type.
                int wireType = config.tag << 3;
                switch (config.intEncoding) {
                    case DEFAULT:
                        this.writeVarint32(wireType);
                        this.writeVarint64(value);
                        break;
                    case SIGNED:
                        this.writeVarint32(wireType);
                        // zigzag encoding
                        this.writeVarint64(value >> 63 ^ value << 1);
                        break;
                    case FIXED:
                        this.writeVarint32(wireType | 1);
                        // Eight bytes, least significant first, with no length prefix.
                        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                        break;
                    // Any other encoding value writes neither key nor value.
                    default:
                }

            }
        }
    }

    /**
     * Same layout as encodeLong for 32-bit values; with DEFAULT a negative int goes through
     * writeVarint32, whose unsigned shift ends after five bytes, so -1 writes 0xFF 0xFF 0xFF 0xFF
     * 0x0F.
     */
    public void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Protobuf annotation = (Protobuf) field.getProperty(Protobuf.class);
            if (annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                ProtobufConfig config = (ProtobufConfig) annotation;
                int wireType = config.tag << 3;
                switch (config.intEncoding) {
                    case DEFAULT:
                        this.writeVarint32(wireType);
                        this.writeVarint32(value);
                        break;
                    case SIGNED:
                        this.writeVarint32(wireType);
                        // zigzag encoding
                        this.writeVarint32(value << 1 ^ value >> 31);
                        break;
                    case FIXED:
                        // Wire type 5 marks a 4-byte little-endian value.
                        this.writeVarint32(wireType | 5);
                        this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                        break;
                    default:
                }

            }
        }
    }

    /**
     * Null writes nothing, whatever skipDefault says. Branch order matters: Double and Float are
     * tested before Number so longValue does not truncate them, and byte arrays are handled in the
     * last else.
     */
    public void encodeObject(FieldDescriptor field, Object o, boolean skipDefault) throws IOException {
        if (o != null) {
            if (o instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) o;
                if (skipDefault && charSequence.length() == 0) {
                    return;
                }

                // Wire type 2, with the UTF-8 byte count as the length rather than the char count,
                // so a one-char string with a two-byte character writes length 2.
                this.writeVarint32(getFieldTag(field) << 3 | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
            } else {
                if (o instanceof Collection) {
                    Collection<?> iterable = (Collection) o;
                    Iterator<?> iterator = iterable.iterator();

                    while (iterator.hasNext()) {
                        // Each element is written as a repeated field under the same tag with
                        // skipDefault false, so zeros and empty strings inside a collection are
                        // kept; an empty collection writes nothing.
                        this.encodeObject(field, iterator.next(), false);
                    }
                } else if (o instanceof Map) {
                    Map<?, ?> map = (Map) o;
                    Iterator<?> entries = map.entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry<?, ?> entry = (Map.Entry) entries.next();
                        // skipDefault false keeps even entries whose nested body is empty.
                        this.encodeNested(DEFAULT_CONFIG, field, entry, false);
                    }
                } else if (o instanceof Double) {
                    double value = (Double) o;
                    // Since -0.0 == 0.0 in Java, negative zero is skipped as well.
                    if (skipDefault && value == 0.0) {
                        return;
                    }

                    // Wire type 1: eight little-endian bytes of the IEEE double.
                    this.writeVarint32(getFieldTag(field) << 3 | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
                } else if (o instanceof Float) {
                    float value = (Float) o;
                    if (skipDefault && value == 0.0F) {
                        return;
                    }

                    this.writeVarint32(getFieldTag(field) << 3 | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
                } else if (o instanceof Number) {
                    Number number = (Number) o;
                    // Integer, Long, Short, Byte and other Number types go through longValue, so
                    // they use the field's configured long encoding.
                    this.encodeLong(field, number.longValue(), skipDefault);
                } else if (o instanceof Boolean) {
                    Boolean bool = (Boolean) o;
                    // Booleans become 1 or 0, so false is skipped when skipDefault is true.
                    this.encodeInt(field, bool ? 1 : 0, skipDefault);
                } else if (!(o instanceof byte[])) {
                    Class<?> clazz = o.getClass();
                    // Exact-class lookup: a subclass of a registered class misses here and falls
                    // through to the later checks.
                    Operation operation = (Operation) this.valueEncoders.get(clazz);
                    if (operation != null) {
                        this.encodeNested(operation, field, o, skipDefault);
                    } else {
                        Class<?> valueClazz = o.getClass();
                        ValueEncoder encoder = (ValueEncoder) this.objectEncoders.get(valueClazz);
                        if (encoder != null) {
                            // Sets up the shared writer for this field before handing it to the
                            // encoder; encoded starts false for each call.
                            EmbeddedWriter encodedValueWriter = this.embeddedWriter;
                            encodedValueWriter.encoded = false;
                            encodedValueWriter.field = field;
                            encodedValueWriter.skipDefault = skipDefault;
                            encoder.encode(o, encodedValueWriter);
                        } else {
                            if (o instanceof NumberedEnum) {
                                NumberedEnum protoEnum = (NumberedEnum) o;
                                // Passes skipDefault true whatever the caller asked, so an enum
                                // whose number is 0 is omitted even inside a collection.
                                this.encodeInt(field, protoEnum.getNumber(), true);
                            } else if (o instanceof Enum) {
                                Enum<?> enumValue = (Enum) o;
                                // Plain enums use their ordinal, and an ordinal of 0 is skipped in
                                // the same way.
                                this.encodeInt(field, enumValue.ordinal(), true);
                            } else {
                                // Anything else is encoded as a nested message by the fallback
                                // encoder.
                                this.encodeNested(this.fallbackEncoder, field, o, skipDefault);
                            }

                        }
                    }
                } else {
                    byte[] bytes = (byte[]) o;
                    // An empty array is skipped only when skipDefault is true; otherwise it writes
                    // the key and a zero length.
                    if (skipDefault && bytes.length == 0) {
                        return;
                    }

                    this.writeVarint32(getFieldTag(field) << 3 | 2);
                    this.writeVarint32(bytes.length);
                    this.out.write(bytes);
                }

            }
        }
    }

    // Encodes once into a counting stream to learn the length prefix, then encodes for real.
    public void encodeNested(Operation operation, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long size;
        try (CountingOutputStream countingOutputStream = new CountingOutputStream(2)) {
            countingOutputStream.count = 0L;
            OutputStream originalOutputStream = this.out;
            // Redirects out so every write the operation makes through this encoder is counted
            // rather than emitted.
            this.out = countingOutputStream;

            try {
                // Nested messages inside the body are measured again here, so each level of
                // nesting repeats the encoding of everything below it.
                operation.encode(value, this);
            } finally {
                // Restored in finally, so a failing operation leaves the encoder writing to the
                // real stream.
                this.out = originalOutputStream;
            }

            size = countingOutputStream.count;
        }

        // An empty nested body with skipDefault true writes no key at all.
        if (skipDefault && size == 0L) {
            return;
        }

        this.writeVarint32(getFieldTag(field) << 3 | 2);
        this.writeVarint64(size);
        // The second pass writes the body for real, so the operation must write the same bytes
        // both times or the length prefix will not match. Example: a 3-byte body under tag 2
        // writes 0x12, 0x03, then the three bytes.
        operation.encode(value, this);
    }

    // Base-128 varint, least significant group first.
    public void writeVarint32(int value) throws IOException {
        int value0 = value;
        // -128 masks every bit above the low seven, and the unsigned shift lets negative values
        // end after five groups. Example: 300 writes 0xAC, then 0x02.
        while ((value0 & -128) != 0) {
            this.out.write(value0 & 127 | 128);
            value0 >>>= 7;
        }
        this.out.write(value0 & 127);
    }

    public void writeVarint64(long value) throws IOException {
        long value0 = value;
        // Same loop for 64 bits; a negative long needs ten bytes.
        while ((value0 & -128L) != 0L) {
            this.out.write((int)(value0 & 127L) | 128);
            value0 >>>= 7;
        }
        this.out.write((int)(value0 & 127L));
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        // Tag 1 config for the key descriptor, stored in an unmodifiable property map keyed by
        // Protobuf.class, which is the lookup getFieldTag performs.
        ProtobufConfig keyConfig = new ProtobufConfig(1, IntEncoding.DEFAULT);
        HashMap keyAnnotationValues = new HashMap(Collections.singletonMap(Protobuf.class, keyConfig));
        KEY_DESCRIPTOR = new FieldDescriptor("key",Collections.unmodifiableMap(keyAnnotationValues));
        // Tag 2 config for the value descriptor.
        ProtobufConfig valueConfig = new ProtobufConfig(2, IntEncoding.DEFAULT);
        HashMap valueAnnotationValues = new HashMap(Collections.singletonMap(Protobuf.class, valueConfig));
        VALUE_DESCRIPTOR = new FieldDescriptor("value",Collections.unmodifiableMap(valueAnnotationValues));
        DEFAULT_CONFIG = new EntryEncoder(1);
    }
}
