// Stand-in for the Flutter engine's messenger (the host, which is not here): it routes each Dart-side
// call to the handler set on the channel of that name. Event channels take "listen" and "cancel".
package channel;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodHandler> methodHandlers = new HashMap<>();
    private final Map<String, StreamHandler> streamHandlers = new HashMap<>();

    void setMethodHandler(String name, MethodHandler handler) {
        methodHandlers.put(name, handler);
    }

    void setStreamHandler(String name, StreamHandler handler) {
        streamHandlers.put(name, handler);
    }

    /**
     * Sends a call on a method channel, or "listen"/"cancel" on an event channel, whose events then
     * go to events.
     */
    public void send(String channel, MethodCall call, MethodResponder result, EventSink events) {
        MethodHandler handler = methodHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, result);
            return;
        }
        StreamHandler streamHandler = streamHandlers.get(channel);
        if (streamHandler == null) {
            result.notImplemented();
        } else if ("listen".equals(call.method)) {
            streamHandler.onListen(call.arguments, events);
            result.success(null);
        } else if ("cancel".equals(call.method)) {
            streamHandler.onCancel(call.arguments);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
