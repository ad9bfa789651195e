// Stand-in for the Flutter engine's messenger (the host, which is not here): it routes each Dart-side
// call to the handler set on the channel of that name. Event channels take "listen" and "cancel".
// Calls from the plugins go to the Dart-side handler set on the channel of that name.
package channel;

import binary.ByteReply;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodHandler> methodHandlers = new HashMap<>();
    private final Map<String, StreamHandler> streamHandlers = new HashMap<>();
    private final Map<String, MethodHandler> dartHandlers = new HashMap<>();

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

    /**
     * Sends a binary message to the Dart side on a channel (a basic message channel's); with no
     * Dart side here, reply is never answered.
     */
    public void send(String channel, ByteBuffer message, ByteReply reply) {
    }

    /**
     * Sets the handler of the binary messages the Dart side sends on a basic message channel; with no
     * Dart side here, none is sent, so the handler is not kept.
     */
    public void setMessageHandler(String channel, ByteMessageHandler handler) {
    }

    /** The same, with the task queue the handler runs on, which this stand-in does not use. */
    public void setMessageHandler(String channel, ByteMessageHandler handler, HandlerQueue queue) {
        setMessageHandler(channel, handler);
    }

    /**
     * Sets the Dart side's handler of the calls the plugins make on a method channel.
     */
    public void setDartHandler(String channel, MethodHandler handler) {
        dartHandlers.put(channel, handler);
    }

    void sendToDart(String channel, MethodCall call, MethodResponder result) {
        MethodHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, result);
        } else if (result != null) {
            result.notImplemented();
        }
    }
}
