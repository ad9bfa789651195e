/*
 * Plays the Dart end of the channels. send passes a method call to the host BinaryMessenger,
 * naming this object as the reply target and its own sink for events. Every reply and event is
 * recorded in arrival order, with errors and notImplemented flattened to strings so that tests can
 * compare them with assertEquals. Nothing is cleared here; tests clear the lists between calls.
 */
package app.callback;

import channel.EventSink;
import channel.MethodCall;
import channel.MethodResponder;
import channel.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

/** The Dart side in the tests and the start: sends calls through the host and keeps what comes back. */
public final class DartSide implements MethodResponder {
    public final List<Object> replies = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();

    public void send(BinaryMessenger host, String channel, String method, Object arguments) {
        host.send(channel, new MethodCall(method, arguments), this, eventSink);
    }

    /** The only reply so far. */
    public Object reply() {
        // Both zero and several replies fail, with the whole list in the message.
        if (replies.size() != 1) {
            throw new AssertionError("replies: " + replies);
        }
        return replies.get(0);
    }

    @Override
    public void success(Object result) {
        replies.add(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // An error becomes "error <code> <message>", as in "error -2 permission denied"; the
        // details are dropped.
        replies.add("error " + errorCode + " " + errorMessage);
    }

    @Override
    public void notImplemented() {
        replies.add("notImplemented");
    }

    /**
     * Passed along with every send, so the events of an event channel's listen call land here.
     */
    public final EventSink eventSink = new EventSink() {
        @Override
        public void success(Object event) {
            events.add(event);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            events.add("error " + errorCode + " " + errorMessage);
        }

        @Override
        public void endOfStream() {
            events.add("endOfStream");
        }
    };
}
