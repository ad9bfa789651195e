// Stand-in for the Flutter engine's basic message channel (the host, which is not here): there is no
// Dart side, so the messages sent on it are kept, in order, for whoever stands in for Dart.
package channel;

import messaging.MessageEncoder;

import java.util.ArrayList;
import java.util.List;

public final class MessageChannel {
    private final BinaryMessenger messenger;
    public final String name;
    /** The codec of the messages, where one was given (app/holder/PluginHandler decodes with it). */
    public Object codec;
    private final List<Object> sent = new ArrayList<>();

    public MessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** With a codec and a task queue; the task queue is not used by this stand-in. */
    public MessageChannel(BinaryMessenger messenger, String name, MessageEncoder codec, Object taskQueue) {
        this(messenger, name);
        this.codec = codec;
    }

    /** Sends a message to the Dart side; with no Dart side here, reply is never answered. */
    public void send(Object message, Reply reply) {
        sent.add(message);
    }

    /** The messages sent so far, oldest first. */
    public List<Object> sent() {
        return new ArrayList<>(sent);
    }

    /** Receives the Dart side's answer to a message. */
    public interface Reply {
        void reply(Object answer);
    }
}
