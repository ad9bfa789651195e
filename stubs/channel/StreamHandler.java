// Stand-in for the Flutter engine's stream handler of an event channel (the host, which is not here).
package channel;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
