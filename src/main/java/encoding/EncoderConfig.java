package encoding;

/**
 * Registry of object encoders by class.
 */
public interface EncoderConfig {

    EncoderConfig registerEncoder(Class type, Operation encoder);
}
