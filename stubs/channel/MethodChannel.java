// Stand-in for the Flutter engine's method channel (the host, which is not here).
package channel;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    /** The codec of the calls' replies, where one was given (app/platform/ResponseHandle encodes with it). */
    public MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** With a codec and a task queue; the task queue is not used by this stand-in. */
    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec, Object taskQueue) {
        this(messenger, name);
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodHandler handler) {
        messenger.setMethodHandler(name, handler);
    }

    /**
     * Sends a call to the Dart side of this channel; its reply goes to callback, when there is one.
     */
    public void invokeMethod(String method, Object arguments, MethodResponder callback) {
        messenger.sendToDart(name, new MethodCall(method, arguments), callback);
    }
}
