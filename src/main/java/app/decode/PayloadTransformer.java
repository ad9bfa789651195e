package app.decode;

/**
 * Turns a logged event into its payload: mode 3 writes JSON, mode 2 protobuf.
 */
public final class PayloadTransformer {
    public static final PayloadTransformer JSON_TRANSFORMER = new PayloadTransformer(3);
    public static final PayloadTransformer PROTO_TRANSFORMER = new PayloadTransformer(2);

    public final int mode;

    public PayloadTransformer(int mode) {
        this.mode = mode;
    }
}
