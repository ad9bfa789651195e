package webview;

/**
 * An error reply to the Dart side: a message, an error code and optional details.
 */
public final class PluginError extends RuntimeException {
    public final String code;
    public final Object details;

    public PluginError(String message, String code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
