package protobuf.encoder;

/**
 * An enum written as its protobuf number rather than its ordinal.
 */
public interface NumberedEnum {

    int getNumber();
}
