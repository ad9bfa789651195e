// Stand-in for a bundled plugin's reply posted to the main thread (renamed by the shrinker; not in the repository): the members app/push2/ResponseSender uses.
package app.dispatch;

import channel.EventSink;
import channel.MethodResponder;
import eventrouting.EventRouter;

/** Delivers an error to a method result (kind 2) or an event sink (kind 3) when run. */
public final class MainThreadCall implements Runnable {
    public final EventRouter router;
    public final Object receiver;
    public final String errorCode;
    public final String errorMessage;
    public final String errorDetails;
    public final int kind;

    public MainThreadCall(EventRouter router, Object receiver, String errorCode, String errorMessage,
            String errorDetails, int kind) {
        this.router = router;
        this.receiver = receiver;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((EventSink) receiver).error(errorCode, errorMessage, errorDetails);
        } else {
            ((MethodResponder) receiver).error(errorCode, errorMessage, errorDetails);
        }
    }
}
