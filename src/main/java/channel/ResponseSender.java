package channel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Sends the plugins' replies and events to the host on the main thread: called on it, it answers at
 * once; called from another thread (the SDK callbacks), it posts the answer to the main handler. A
 * failure of the host while answering is only logged.
 */
public final class ResponseSender {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendSuccess(MethodResponder result, Object value) {
        post(() -> result.success(value));
    }

    public void sendError(MethodResponder result, String code, String message, Object details) {
        post(() -> result.error(code, message, details));
    }

    public void sendEvent(EventSink events, Object event) {
        post(() -> events.success(event));
    }

    public void sendEventError(EventSink events, String code, String message, Object details) {
        post(() -> events.error(code, message, details));
    }

    private void post(Runnable send) {
        Runnable guarded = () -> {
            try {
                send.run();
            } catch (Exception e) {
                Log.e("HW-SDK", "发送消息给Flutter发生错误", e);
            }
        };
        if (Looper.getMainLooper().isCurrentThread()) {
            guarded.run();
        } else {
            mainHandler.post(guarded);
        }
    }
}
