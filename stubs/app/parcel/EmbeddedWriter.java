// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package app.parcel;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;
import protobuf.encoder.ProtobufEncoder;

import java.io.IOException;

/**
 * The value context of {@link ProtobufEncoder}: writes the one value a value encoder gives as the
 * field it is aimed at.
 */
public final class EmbeddedWriter implements ValueEncoderContext {

    public final ProtobufEncoder encoder;

    public final int kind;

    public boolean encoded;

    public FieldDescriptor field;

    public boolean skipDefault;

    public EmbeddedWriter(ProtobufEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    private void markEncoded() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        markEncoded();
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        markEncoded();
        encoder.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }
}
