package callback;

/**
 * A listener handed to a CallbackRegistry.
 */
public interface Callback {
}
