// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package protobuf.encoder;

/**
 * How an integer field is written: plain varint, zigzag varint, or fixed width.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
