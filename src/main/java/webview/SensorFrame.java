package webview;

import kotlin.jvm.functions.Function1;

import results.ResultHolder;

/**
 * Hands a call's outcome to the reply callback waiting for it.
 */
public final class SensorFrame {
    /**
     * The callback receives the result; messageId names the call it answers.
     */
    public static void dispatch(String messageId, Object callback, ResultHolder result) {
        ((Function1) callback).invoke(result);
    }
}
