package j8;

/**
 * The value of a parameter, as a GET_PARAMETER reply carries it.
 */
public class ParameterReply extends ParameterBase {
    public ParameterReply(byte[] data) {
        this.data = data;
    }
}
