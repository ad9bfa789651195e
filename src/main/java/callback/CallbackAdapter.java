package callback;

/**
 * Holds a listener for a CallbackRegistry.
 */
public final class CallbackAdapter {
    public final Callback listener;

    public CallbackAdapter(Callback listener) {
        this.listener = listener;
    }
}
