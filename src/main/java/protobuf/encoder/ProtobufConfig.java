/*
 * Carries a tag and an integer encoding as an instance of the Protobuf annotation type, so these
 * values can stand where that annotation is expected; equality, hashing and text are built from
 * those two fields.
 */
package protobuf.encoder;

public final class ProtobufConfig implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufConfig(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<Protobuf> annotationType() {
        return Protobuf.class;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProtobufConfig)) {
            return false;
        } else {
            ProtobufConfig other = (ProtobufConfig) o;
            // Calling equals on intEncoding here and hashCode on it below requires it to be
            // non-null.
            return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
        }
    }

    public int hashCode() {
        return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
