// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package protobuf.encoder;

/**
 * An enum written as its protobuf number rather than its ordinal.
 */
public interface NumberedEnum {

    int getNumber();
}
