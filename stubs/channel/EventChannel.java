// Stand-in for the Flutter engine's event channel (the host, which is not here).
package channel;

public final class EventChannel {
    private final Messenger messenger;
    private final String name;

    public EventChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }
}
